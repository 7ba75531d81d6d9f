// Stand-in for paging's AsyncPagedListDiffer (b.t.a_2): holds the adapter's current PagedList (f); g is the snapshot, unused here.
package b.t;

public class a_2<T> {
    public h<T> f;
    public h<T> g;
}
