/*
 * Gives the list's touch stream to a gesture detector and intercepts every gesture, so rows never
 * receive the touches themselves. The detector's tap and long-press callbacks find the row under
 * the finger and pass it, with its adapter position, to the listener.
 */
package com.fenrivel.baselib.widget.recycler;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Takes every touch of a list away from its rows (their own clicks are cancelled) and reports taps
 * and long presses on a row to the listener instead.
 */
public class RecyclerViewCancelItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final GestureDetector gestureDetector;

    public RecyclerViewCancelItemClickListener(Context context, final RecyclerView recyclerView, final OnItemClickListener listener) {
        // A null context falls back to the list's own context.
        gestureDetector = new GestureDetector(context != null ? context : recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        // Coordinates are in the list's own space, so findChildViewUnder can use
                        // them directly. No row under the finger, or a null listener, means no
                        // call.
                        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                        if (child != null && listener != null) {
                            // The position can be RecyclerView.NO_POSITION for a row that is being
                            // removed, so listeners must check it before indexing data.
                            listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
                        }
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                        if (child != null && listener != null) {
                            listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                        }
                    }
                });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning true claims the whole gesture from its first event, so the rows get a cancel
        // and the list passes the rest of the gesture to onTouchEvent instead of handling the drag
        // itself.
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // Once the gesture is intercepted, later events arrive here rather than in
        // onInterceptTouchEvent, so both methods must feed the detector for it to see the full
        // gesture.
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
