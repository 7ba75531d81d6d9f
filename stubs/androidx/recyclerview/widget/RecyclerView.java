// Stand-in for AndroidX's RecyclerView: makes, binds and lays out one holder per adapter item (list or grid), scrolls by touch.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LayoutManager layout;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<Rect> frames = new ArrayList<>();
    private int contentHeight;
    private float downX, downY, lastY;
    private final int slop;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.a.view = null;
        this.adapter = adapter;
        adapter.a.view = this;
        rebuild();
    }

    public void setLayoutManager(LayoutManager layout) { this.layout = layout; requestLayout(); }

    public void addItemDecoration(ItemDecoration decoration) { decorations.add(decoration); requestLayout(); }

    public int getChildAdapterPosition(View child) {
        for (int i = 0; i < holders.size(); i++) if (holders.get(i).itemView == child) return i;
        return -1;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        holders.clear();
        // Makes and binds a new holder for every item on each change, with no recycling or
        // skipping of off-screen items as RecyclerView does.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Always passes view type 0, where RecyclerView passes getItemViewType(position), so
            // an adapter with several types only ever gets type 0.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        // Always lays out vertically, whatever the layout manager, so a horizontal
        // LinearLayoutManager still stacks its items in rows.
        int spans = layout == null ? 1 : layout.spans;
        int column = (width - getPaddingLeft() - getPaddingRight()) / spans;
        int top = getPaddingTop(), rowHeight = 0;
        frames.clear();
        for (int i = 0; i < holders.size(); i++) {
            View child = holders.get(i).itemView;
            Rect offsets = new Rect(), sum = new Rect();
            for (ItemDecoration d : decorations) {
                offsets.setEmpty();
                // A new empty State each time, where RecyclerView's State reports the item count
                // and other layout facts.
                d.getItemOffsets(offsets, child, this, new State());
                sum.left += offsets.left; sum.top += offsets.top; sum.right += offsets.right; sum.bottom += offsets.bottom;
            }
            int h = child.getLayoutParams().height;
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, column - sum.left - sum.right), MeasureSpec.EXACTLY),
                    h >= 0 ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int left = getPaddingLeft() + (i % spans) * column + sum.left;
            frames.add(new Rect(left, top + sum.top, left + child.getMeasuredWidth(), top + sum.top + child.getMeasuredHeight()));
            rowHeight = Math.max(rowHeight, sum.top + child.getMeasuredHeight() + sum.bottom);
            if (i % spans == spans - 1 || i == holders.size() - 1) { top += rowHeight; rowHeight = 0; }
        }
        contentHeight = top + getPaddingBottom();
        int heightMode = MeasureSpec.getMode(heightSpec);
        setMeasuredDimension(width, heightMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightSpec)
                : heightMode == MeasureSpec.AT_MOST ? Math.min(contentHeight, MeasureSpec.getSize(heightSpec)) : contentHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < frames.size(); i++) {
            Rect f = frames.get(i);
            holders.get(i).itemView.layout(f.left, f.top, f.right, f.bottom);
        }
        scrollTo(0, getScrollY());
    }

    @Override
    public void scrollTo(int x, int y) { super.scrollTo(0, Math.max(0, Math.min(y, contentHeight - getHeight()))); }

    @Override
    protected int computeVerticalScrollRange() { return contentHeight; }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = lastY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = e.getY() - downY;
            if (Math.abs(dy) > slop && Math.abs(dy) > Math.abs(e.getX() - downX) && canScrollVertically(dy < 0 ? 1 : -1)) {
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Scrolls only while dragging, with no fling after the finger lifts, unlike RecyclerView.
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) scrollBy(0, (int) (lastY - e.getY()));
        lastY = e.getY();
        return true;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public static class AdapterDataObservable {
        RecyclerView view;

        public void a() { if (view != null) view.rebuild(); } // notifyDataSetChanged
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) { this.itemView = itemView; }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {}
    }

    public static class State {}

    public abstract static class LayoutManager {
        final int spans;

        LayoutManager(int spans) { this.spans = spans; }
    }
}
