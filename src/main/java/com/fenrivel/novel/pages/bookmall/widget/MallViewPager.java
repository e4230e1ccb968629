/*
 * A ViewPager whose swipe paging can be switched off with setScrollEnable(false); the next
 * ACTION_DOWN always switches it back on. While it is off, the pager neither intercepts nor
 * handles touches, so they reach its children or fall back to its parent. Any Throwable from the
 * base class's touch dispatch or handling is swallowed and reported as not handled.
 */
package com.fenrivel.novel.pages.bookmall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class MallViewPager extends ViewPager {
    /**
     * When true, the base pager may intercept and consume swipes; a false set by setScrollEnable
     * lasts only until the next down event.
     */
    public boolean scrollEnabled = true;

    public final void setScrollEnable(boolean isEnable) {
        this.scrollEnabled = isEnable;
    }

    public MallViewPager(Context context) {
        this(context, null);
    }

    public MallViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off the pager never intercepts, so a child keeps the whole gesture.
        return this.scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A masked action of 0 is MotionEvent.ACTION_DOWN; resetting here bounds any disable to
        // the current gesture.
        boolean isDown = ev != null && ev.getActionMasked() == 0;
        if (isDown) {
            this.scrollEnabled = true;
        }

        boolean handled;
        try {
            handled = super.dispatchTouchEvent(ev);
        } catch (Throwable e) {
            // A failed dispatch counts as not handled.
            handled = false;
        }

        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled this returns false, so the touch goes back up to the parent.
        if (this.scrollEnabled) {
            boolean handled;
            try {
                handled = super.onTouchEvent(ev);
            } catch (Throwable e) {
                // A failed touch handling counts as not handled.
                handled = false;
            }

            if (handled) {
                return true;
            }
        }

        return false;
    }
}
