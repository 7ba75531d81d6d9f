// Stand-in for AndroidX's LinearLayoutManager: a vertical list of items, one per row.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(int orientation, boolean reverseLayout) { super(1); }

    LinearLayoutManager(int spans) { super(spans); }
}
