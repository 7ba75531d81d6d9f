// Stand-in for paging's PagedListAdapter (b.t.i): a RecyclerView adapter over the PagedList it was last given.
package b.t;

import androidx.recyclerview.widget.RecyclerView;

public abstract class i<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final a_2<T> c_4 = new a_2<>();

    public i(b.u.c.k.d_2<T> diffCallback) {}

    public void a(h<T> list) { // submit list
        c_4.f = list;
        a.a();
    }

    @Override
    public int getItemCount() { return c_4.f == null ? 0 : c_4.f.size(); }
}
