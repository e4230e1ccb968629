/*
 * A RecyclerView that tells an optional listener when each touch sequence ends, and that logs,
 * rather than throws, an IndexOutOfBoundsException raised during layout.
 */
package com.fenrivel.novel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView that survives the errors a layout pass can throw while its data changes. */
public class FixRecyclerView extends RecyclerView {
    /** Told when a touch sequence on the list ends. */
    public interface OnTouchEndListener {
        void onTouchEnd();
    }

    private OnTouchEndListener touchEndListener;

    public FixRecyclerView(Context context) {
        this(context, null);
    }

    public FixRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Kotlin default-argument form: bit 2 defaults the attributes, bit 4 the style. */
    public FixRecyclerView(Context context, AttributeSet attrs, int defStyle, int mask) {
        // Only bit 2 of the mask is read: a mask of 2 or 6 drops attrs, and a mask of 0 or 4 keeps
        // them.
        super(context, (mask & 2) != 0 ? null : attrs);
    }

    public void setTouchEndListener(OnTouchEndListener listener) {
        this.touchEndListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The list handles the event first, so the listener runs after any scroll or fling the
        // event started. getActionMasked strips the pointer-index bits before the comparison.
        boolean handled = super.dispatchTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && touchEndListener != null) {
            touchEndListener.onTouchEnd();
        }
        return handled;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            // An out-of-range exception ends this layout pass and is only logged; the view doesn't
            // crash, and a later layout pass runs again.
            super.onLayout(changed, l, t, r, b);
        } catch (IndexOutOfBoundsException e) {
            android.util.Log.w("FixRecyclerView", "layout failed while data changed", e);
        }
    }
}
