/*
 * Watches the list's touches with a gesture detector without claiming them, and turns a tap or
 * long press into a call to an overridable hook with the row under the finger and its adapter
 * position.
 */
package com.fenrivel.baselib.widget.recycler;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Turns taps and long presses on a list's rows into item clicks with the row's position. */
public class RecyclerViewItemClickListener implements RecyclerView.OnItemTouchListener {

    public final RecyclerView recyclerView;
    private final GestureDetector gestureDetector;

    public RecyclerViewItemClickListener(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // The position may be RecyclerView.NO_POSITION if the row is leaving the
                    // adapter.
                    onItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    /**
     * Empty hook for subclasses; the base class does nothing on a click.
     */
    public void onItemClick(View itemView, int position) {
    }

    public void onItemLongClick(View itemView, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false leaves the touch to the rows and to the list's scrolling; the detector
        // only observes the events.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
