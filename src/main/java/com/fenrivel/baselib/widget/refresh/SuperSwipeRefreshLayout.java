/*
 * Detects a downward drag that starts while the first child is scrolled to its top, and starts a
 * refresh if the finger is released far enough below where it went down. onInterceptTouchEvent
 * decides when a drag begins and onTouchEvent decides when it ends. The two share downY and
 * dragging. A refresh stays on, blocking new pulls, until setRefreshing(false) is called.
 */
package com.fenrivel.baselib.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container: pulling its content down from the top by more than the trigger
 * distance starts a refresh. refreshing mirrors the state; refreshAllowed is set when the page
 * allows the next pull.
 */
public class SuperSwipeRefreshLayout extends FrameLayout {
    /** Told when the user pulls to refresh. */
    public interface OnPullRefreshListener {
        void onRefresh();
    }

    /**
     * Public and unguarded, so assigning it directly changes the state without telling the
     * listener.
     */
    public boolean refreshing;
    /**
     * While this is false, pulls are never intercepted, but a refresh started from code still
     * runs.
     */
    public boolean refreshAllowed = true;
    private OnPullRefreshListener listener;
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private boolean dragging;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The trigger distance is 64 dp, which is 192 px at density 3.
        triggerDistance = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnPullRefreshListener listener) {
        this.listener = listener;
    }

    /** Starting a refresh from code tells the listener, as a pull does; stopping tells nobody. */
    public void setRefreshing(boolean refreshing) {
        // The listener hears only a false-to-true change, so calling setRefreshing(true) twice
        // fires it once.
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (start && listener != null) {
            listener.onRefresh();
        }
    }

    private boolean contentAtTop() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        // Only the first child is checked, and with no child the layout counts as at its top.
        return child == null || !child.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here leaves every touch with the children, so no drag can start during a
        // refresh.
        if (!isEnabled() || refreshing || !refreshAllowed) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move counts. For example, with a 24 px slop, a move 30 px down
                // while the child is at its top starts a drag, but any upward move never does.
                if (!dragging && event.getY() - downY > touchSlop && contentAtTop()) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Once this returns true, the child gets a cancel and the rest of the gesture comes to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            // Outside a drag, the frame's default handling applies.
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            // The distance is measured from the down point, not from where the drag began. With a
            // 192 px trigger, releasing 200 px below starts a refresh, and a cancel never does.
            if (action == MotionEvent.ACTION_UP && event.getY() - downY >= triggerDistance) {
                startRefresh();
            }
        }
        return true;
    }

    /** Shows the refresh and tells the listener, as a completed pull does. */
    public void startRefresh() {
        // setRefreshing already ignores a repeated true; this check only skips the call.
        if (!refreshing) {
            setRefreshing(true);
        }
    }
}
