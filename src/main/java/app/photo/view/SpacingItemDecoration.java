/*
 * Grid item decoration that splits a fixed spacing across columns so that every cell's left and
 * right insets add up to the same width. Positions before offset get zero insets.
 */
package app.photo.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;
    public boolean includeEdge;
    public int offset;

    public SpacingItemDecoration(int spanCount, int spacing, boolean includeEdge,
                                 int offset) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Subtracting offset makes the first decorated item position 0.
        int position = parent.getChildAdapterPosition(view) - offset; // item position

        if (position >= 0) {
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Example with spanCount 3, spacing 30 and edges: the three columns get left/right
                // insets of 30/10, 20/20 and 10/30. Each totals 40, and neighbouring gaps sum to
                // 30.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing; the bottom spacing on every item separates
                // the rows.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the same example gives 0/20, 10/10 and 20/0, so the outer sides
                // stay flush.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)

                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        } else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }

    }
}
