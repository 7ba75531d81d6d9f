// Stand-in for paging's AsyncPagedListDiffer: holds the adapter's current PagedList (mPagedList); mSnapshot is unused here.
package androidx.paging;

public class AsyncPagedListDiffer<T> {
    public PagedList<T> mPagedList;
    public PagedList<T> mSnapshot;
}
