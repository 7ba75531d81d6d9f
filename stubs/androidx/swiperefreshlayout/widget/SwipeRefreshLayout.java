// Stand-in for AndroidX's SwipeRefreshLayout: a downward pull while its child is at the top starts a refresh.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;
    private final int pull;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pull = 4 * ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setColor(0xFF2196F3);
    }

    public void setOnRefreshListener(OnRefreshListener listener) { this.listener = listener; }

    public boolean isRefreshing() { return refreshing; }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        invalidate();
    }

    // Starts a refresh once the finger is far enough below where it went down and the child cannot scroll up.
    private boolean pulled(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        if (e.getActionMasked() != MotionEvent.ACTION_MOVE || refreshing || e.getY() - downY < pull
                || getChildCount() == 0 || getChildAt(0).canScrollVertically(-1)) return false;
        setRefreshing(true);
        if (listener != null) listener.onRefresh();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) { return pulled(e); }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        pulled(e);
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (refreshing) canvas.drawCircle(getWidth() / 2f, pull * 2, pull / 2f, paint); // refresh indicator
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
