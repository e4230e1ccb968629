/*
 * Makes a list nested in another scroller keep the touch by asking its parent not to intercept on
 * every down and move.
 */
package com.fenrivel.baselib.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list inside another scrolling container: while the finger moves it, the parent is asked not to
 * take the touch, so the inner list scrolls first.
 */
public class InnerScrollRecyclerView extends RecyclerView {
    public InnerScrollRecyclerView(Context context) {
        this(context, null);
    }

    public InnerScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // The request is repeated on each move because the parent clears it when a new gesture
        // starts. It is made whatever the direction and whether or not the list can still scroll.
        if (getParent() != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The event still reaches the list normally; only the parent's interception is affected.
        return super.dispatchTouchEvent(event);
    }
}
