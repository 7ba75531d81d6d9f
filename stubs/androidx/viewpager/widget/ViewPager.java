// Stand-in for AndroidX's ViewPager: shows the adapter's fragment pages side by side, one screen each; swipe changes page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPager extends ViewGroup {
    private FragmentPagerAdapter adapter;
    private final SparseArray<View> pages = new SparseArray<>();
    private int current, limit = 1;
    private PageTransformer transformer;
    private OnPageChangeListener listener;
    private float downX, downY, lastX;
    private final int slop;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        adapter.pager = this;
        dataSetChanged();
    }

    public void setOffscreenPageLimit(int limit) { this.limit = limit; dataSetChanged(); }

    /**
     * reverseDrawingOrder is ignored, while ViewPager uses it to set the order in which pages are
     * drawn.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) { this.transformer = transformer; }

    /**
     * Replaces any earlier listener; ViewPager keeps a list and calls each listener added.
     */
    public void addOnPageChangeListener(OnPageChangeListener listener) { this.listener = listener; }

    public int getCurrentItem() { return current; }

    public void setCurrentItem(int item) {
        if (adapter == null) return;
        int old = current;
        current = Math.max(0, Math.min(item, adapter.getCount() - 1));
        dataSetChanged();
        // Jumps straight to the page, where ViewPager's setCurrentItem scrolls there smoothly once
        // laid out.
        scrollTo(current * getWidth(), 0);
        if (listener != null && old != current) listener.onPageSelected(current);
    }

    // Makes the fragments of the pages within the offscreen limit that do not exist yet.
    public void dataSetChanged() {
        if (adapter == null) return;
        // Pages that fall outside the limit stay attached here, whereas ViewPager has the adapter
        // destroy them.
        for (int i = Math.max(0, current - limit); i <= current + limit && i < adapter.getCount(); i++) {
            if (pages.get(i) != null) continue;
            View page = adapter.fm.createView(adapter.getItem(i), this);
            pages.put(i, page);
            addView(page);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(heightSpec));
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        for (int i = 0; i < pages.size(); i++) pages.valueAt(i).layout(pages.keyAt(i) * w, 0, (pages.keyAt(i) + 1) * w, b - t);
        scrollTo(current * w, 0);
        transform();
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        int w = getWidth();
        if (w == 0) return;
        if (listener != null) listener.onPageScrolled(x / w, (x % w) / (float) w, x % w);
        transform();
    }

    private void transform() {
        int w = getWidth();
        if (transformer == null || w == 0) return;
        for (int i = 0; i < pages.size(); i++)
            transformer.transformPage(pages.valueAt(i), (pages.keyAt(i) * w - getScrollX()) / (float) w);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = e.getX();
            downY = e.getY();
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(e.getX() - downX) > slop && Math.abs(e.getX() - downX) > Math.abs(e.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            int max = adapter == null ? 0 : (adapter.getCount() - 1) * getWidth();
            scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) (lastX - e.getX()))), 0);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            float dx = e.getX() - downX;
            setCurrentItem(Math.abs(dx) > getWidth() / 4f ? current + (dx < 0 ? 1 : -1) : current);
        }
        lastX = e.getX();
        return true;
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    /**
     * ViewPager's listener also has onPageScrollStateChanged, which this one lacks.
     */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);
    }
}
