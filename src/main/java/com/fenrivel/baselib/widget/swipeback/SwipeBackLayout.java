/*
 * A FrameLayout that takes over a touch stream once a rightward drag starts in its left tenth,
 * moves itself with the finger through its translation, and on release either closes or springs
 * back. Closing dismisses the dialog given by setDialog, or else walks the context wrappers to an
 * Activity and finishes it. downX and dragging are shared by the intercept and touch handlers, so
 * the down event seen in onInterceptTouchEvent sets the origin every later move is measured from.
 */
package com.fenrivel.baselib.widget.swipeback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A page that a swipe from its left edge to the right closes: it follows the finger and, let go
 * past a third of its width, closes its dialog (or its activity).
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * Off by default: both touch handlers then defer to FrameLayout and the swipe never starts.
     */
    private boolean swipeBackEnabled;
    private float downX;
    private boolean dragging;
    private Dialog dialog;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeBackEnabled(boolean enabled) {
        swipeBackEnabled = enabled;
    }

    /** The dialog the swipe closes; without one the swipe finishes the activity. */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeBackEnabled) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Recomputed on every move before interception. For example, with a width of 1000 the
            // down must land under x = 100, and the finger must then move right by more than the
            // touch slop. Once this returns true, the rest of the gesture goes to onTouchEvent.
            dragging = downX < getWidth() / 10f && event.getX() - downX > ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeBackEnabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // getX is measured in the view's own, already shifted coordinates, so the current
                // translation is added back to get the finger's travel from downX. The clamp at 0
                // keeps the page from moving left of its place.
                setTranslationX(Math.max(0f, event.getX() + getTranslationX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Closes only past a third of the width: with a width of 900, a release at a
                // translation of 301 closes the page and one at 300 does not.
                if (getTranslationX() > getWidth() / 3f) {
                    close();
                }
                // The page always springs back to 0, whether or not it closed, so a reused layout
                // starts from rest.
                setTranslationX(0f);
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void close() {
        if (dialog != null) {
            dialog.dismiss();
            return;
        }
        Context context = getContext();
        // Unwraps nested ContextWrapper layers until it reaches an Activity; if the chain ends
        // without one, nothing is finished.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
