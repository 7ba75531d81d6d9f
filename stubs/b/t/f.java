// Stand-in for paging's LivePagedListBuilder LiveData (b.t.f): b_4 holds a PagedList built from a new DataSource each time the last one is invalidated.
package b.t;

import androidx.paging.DataSource;

import b.p.c_2;

import java.util.concurrent.Executor;

public class f<T> extends c_2<h<T>> {
    private final DataSource.Factory<Integer, T> factory;
    private final h.e_2 config;

    public f(Executor computeExecutor, Object initialKey, DataSource.Factory<Integer, T> factory, h.e_2 config,
             Executor notifyExecutor, Executor fetchExecutor) {
        super(fetchExecutor);
        this.factory = factory;
        this.config = config;
    }

    @Override
    protected h<T> a() {
        DataSource<Integer, T> source = factory.create();
        source.addInvalidatedCallback(this::b);
        return new h<>(source, config);
    }
}
