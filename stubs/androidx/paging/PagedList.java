// Stand-in for paging's PagedList: the rows of one DataSource, every page loaded (page size from the config) when it is built.
package androidx.paging;

import java.util.AbstractList;

public class PagedList<T> extends AbstractList<T> {
    public final PagedStorage<T> mStorage = new PagedStorage<>();
    public int mLastLoad;
    public int mLowestIndexAccessed = Integer.MAX_VALUE;
    public int mHighestIndexAccessed = Integer.MIN_VALUE;
    public Object mLastItem;
    private final DataSource<Integer, T> source; // kept so that it is told of changes for as long as this list lives

    public PagedList(DataSource<Integer, T> source, Config config) {
        this.source = source;
        int count = source.countItems();
        for (int start = 0; start < count; start += config.pageSize) mStorage.addAll(source.loadRange(start, config.pageSize));
    }

    @Override
    public T get(int index) { return index < mStorage.mLeadingNullCount ? null : mStorage.get(index - mStorage.mLeadingNullCount); }

    @Override
    public int size() { return mStorage.mLeadingNullCount + mStorage.size(); }

    public void loadAroundInternal(int index) {} // every page is already loaded

    public void tryDispatchBoundaryCallbacks(boolean post) {} // none are set

    public static class Config {
        public final int pageSize;

        public Config(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, Integer maxSize) {
            this.pageSize = pageSize;
        }
    }
}
