// Stand-in for the drawer library's ElasticDrawer base. Layout rule: the FIRST child is the menu, the SECOND the content.
// The menu is hidden while closed and slides in over the content's left side when opened.
package com.mxn.soul.flowingdrawer_core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ElasticDrawer extends FrameLayout {
    private static final int STATE_CLOSED = 0, STATE_CLOSING = 1, STATE_OPENING = 2, STATE_OPEN = 3;
    private int state = STATE_CLOSED, touchMode;
    private OnDrawerStateChangeListener listener;
    private float downX;
    private final int slop;

    public ElasticDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(0).setVisibility(INVISIBLE);
        getChildAt(0).setClickable(true); // touches on the menu never reach the content below
    }

    // Draws (and hands touches to) the menu above the content.
    @Override
    protected int getChildDrawingOrder(int count, int i) { return count - 1 - i; }

    public void setTouchMode(int mode) { touchMode = mode; } // 0 = no swipe to open

    public void setOnDrawerStateChangeListener(OnDrawerStateChangeListener listener) { this.listener = listener; }

    public void openMenu(boolean animate) { slide(true, animate); }

    public void closeMenu() { slide(false, true); }

    private void slide(final boolean open, boolean animate) {
        final View menu = getChildAt(0);
        if (state == (open ? STATE_OPEN : STATE_CLOSED)) return;
        if (state == STATE_CLOSED) menu.setTranslationX(-menu.getWidth());
        menu.setVisibility(VISIBLE);
        setState(open ? STATE_OPENING : STATE_CLOSING);
        menu.animate().translationX(open ? 0 : -menu.getWidth()).setDuration(animate ? 300 : 0)
                .setUpdateListener(a -> {
                    if (listener != null && menu.getWidth() > 0)
                        listener.onDrawerSlide(1 + menu.getTranslationX() / menu.getWidth(), (int) (menu.getWidth() + menu.getTranslationX()));
                })
                .withEndAction(() -> {
                    if (!open) menu.setVisibility(INVISIBLE);
                    setState(open ? STATE_OPEN : STATE_CLOSED);
                });
    }

    private void setState(int newState) {
        int old = state;
        state = newState;
        if (listener != null) listener.onDrawerStateChange(old, newState);
    }

    // Open: a touch beside the menu or a leftward swipe closes it. Closed: a rightward swipe from the left edge opens it.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            if (state == STATE_OPEN && downX > getChildAt(0).getRight()) { closeMenu(); return true; }
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = e.getX() - downX;
            if (touchMode != 0 && state == STATE_CLOSED && downX < 2 * slop && dx > slop) { openMenu(true); return true; }
            if (state == STATE_OPEN && dx < -slop) { closeMenu(); return true; }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) { return state != STATE_CLOSED; }

    public interface OnDrawerStateChangeListener {
        void onDrawerSlide(float openRatio, int offsetPixels);

        void onDrawerStateChange(int oldState, int newState);
    }
}
