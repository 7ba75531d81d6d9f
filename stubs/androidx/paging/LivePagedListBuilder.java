// Stand-in for paging's LivePagedListBuilder, as the ComputableLiveData it builds: getLiveData() holds a PagedList built from a new DataSource each time the last one is invalidated.
package androidx.paging;

import androidx.lifecycle.ComputableLiveData;

import java.util.concurrent.Executor;

public class LivePagedListBuilder<T> extends ComputableLiveData<PagedList<T>> {
    private final DataSource.Factory<Integer, T> factory;
    private final PagedList.Config config;

    public LivePagedListBuilder(Executor computeExecutor, Object initialKey, DataSource.Factory<Integer, T> factory, PagedList.Config config,
                                Executor notifyExecutor, Executor fetchExecutor) {
        super(fetchExecutor);
        this.factory = factory;
        this.config = config;
    }

    @Override
    protected PagedList<T> compute() {
        DataSource<Integer, T> source = factory.create();
        source.addInvalidatedCallback(this::invalidate);
        return new PagedList<>(source, config);
    }
}
