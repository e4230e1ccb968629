/*
 * A FrameLayout that sees every touch before passing it on unchanged, so the RecyclerView child
 * still scrolls normally. On down it records x and arms itself. On each move it checks whether the
 * first RecyclerView child can still scroll right; while it can, the start point follows the
 * finger, so distance counts only from where the list reached its end. Once the finger has gone
 * left from that point by more than the trigger distance, the listener fires, and nothing fires
 * again until the next down or a reset.
 */
package com.fenrivel.novel.widget.recycler.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a horizontal list; dragging the list left past its last item by more than the trigger
 * distance calls the pull-to-end listener once per drag.
 */
public class DragToEndRecyclerView extends FrameLayout {
    /** Told when the list is pulled past its end. */
    public interface OnPullToEndListener {
        void onPullToEnd();
    }

    private OnPullToEndListener pullToEndListener;
    private final float triggerDistance;
    private float downX;
    private boolean fired;

    public DragToEndRecyclerView(Context context) {
        this(context, null);
    }

    public DragToEndRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp plus the system touch slop; at density 3 with a 24 px slop this gives 168 px.
        triggerDistance = 48 * context.getResources().getDisplayMetrics().density + ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPullToEndListener(OnPullToEndListener listener) {
        this.pullToEndListener = listener;
    }

    /** Forgets a pull, so the next drag past the end fires again. */
    public void resetPull() {
        fired = false;
    }

    /** The list's items changed; a drag past its new end may fire again. */
    /** resetPull under the names the holders call. */
    public void reset() {
        resetPull();
    }

    public void onDataChanged() {
        resetPull();
    }

    public void resetDrag() {
        resetPull();
    }

    public void updateDragState() {
        resetPull();
    }

    /**
     * Besides clearing the fired mark, this also asks for a new layout.
     */
    public void refresh() {
        resetPull();
        requestLayout();
    }

    private RecyclerView list() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                fired = false;
                break;
            case MotionEvent.ACTION_MOVE:
                RecyclerView list = list();
                // With no RecyclerView child the list counts as being at its end, so any leftward
                // drag past the trigger fires.
                boolean atEnd = list == null || !list.canScrollHorizontally(1);
                if (!atEnd) {
                    downX = event.getX();
                }
                // downX minus x is positive when the finger moves left; with a start at 500 and a
                // trigger of 168 it fires once x drops below 332.
                if (!fired && atEnd && downX - event.getX() > triggerDistance && pullToEndListener != null) {
                    fired = true;
                    pullToEndListener.onPullToEnd();
                }
                break;
            default:
                break;
        }
        // The event is always passed on and the children's answer returned; this view never
        // consumes a touch itself.
        return super.dispatchTouchEvent(event);
    }
}
