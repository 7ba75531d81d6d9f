// Stand-in for paging's PagedList (b.t.h): the rows of one DataSource, every page loaded (page size from the config) when it is built.
package b.t;

import androidx.paging.DataSource;

import java.util.AbstractList;

public class h<T> extends AbstractList<T> {
    public final j<T> f = new j<>(); // storage
    public int g; // last accessed position
    public int k = Integer.MAX_VALUE; // lowest accessed position
    public int l = Integer.MIN_VALUE; // highest accessed position
    public Object h_2; // last accessed item
    private final DataSource<Integer, T> source; // kept so that it is told of changes for as long as this list lives

    public h(DataSource<Integer, T> source, e_2 config) {
        this.source = source;
        int count = source.countItems();
        for (int start = 0; start < count; start += config.a) f.addAll(source.loadRange(start, config.a));
    }

    @Override
    public T get(int index) { return index < f.e ? null : f.get(index - f.e); }

    @Override
    public int size() { return f.e + f.size(); }

    public void d(int index) {} // load around: every page is already loaded

    public void a(boolean post) {} // boundary callbacks: none are set

    public static class e_2 { // config
        public final int a; // page size

        public e_2(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, Integer maxSize) {
            a = pageSize;
        }
    }
}
