// Stand-in for paging's PagedListAdapter: a RecyclerView adapter over the PagedList it was last given.
package androidx.paging;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PagedListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AsyncPagedListDiffer<T> mDiffer = new AsyncPagedListDiffer<>();

    public PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {}

    public void submitList(PagedList<T> pagedList) {
        mDiffer.mPagedList = pagedList;
        a.a();
    }

    @Override
    public int getItemCount() { return mDiffer.mPagedList == null ? 0 : mDiffer.mPagedList.size(); }
}
