/*
 * Clears the disallow-intercept request for itself and its ancestors before each touch event
 * reaches its children, so a request a descendant set during one event does not carry into the
 * next.
 */
package com.fenrivel.novel.pages.library.category.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class NoDisallowFrameLayout extends FrameLayout {
    public NoDisallowFrameLayout(Context context) {
        this(context, null, 0);
    }

    public NoDisallowFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NoDisallowFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Runs before super, so children can still set the flag again while this event is
        // dispatched.
        requestDisallowInterceptTouchEvent(false);
        return super.dispatchTouchEvent(motionEvent);
    }
}
