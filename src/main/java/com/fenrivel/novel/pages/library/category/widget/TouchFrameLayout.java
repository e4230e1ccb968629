/*
 * Wraps content inside a ViewPager2 and turns off the pager's user input once a move from the
 * ACTION_DOWN point is more vertical than horizontal. Input is turned back on at ACTION_UP or
 * ACTION_CANCEL. Every event is still dispatched to the children unchanged.
 */
package com.fenrivel.novel.pages.library.category.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class TouchFrameLayout extends FrameLayout {
    /**
     * Set through setControlledViewPager; while it is null the layout only tracks positions.
     */
    public ViewPager2 controlledViewPager;
    /**
     * Down position truncated to whole pixels and reset to 0 when the gesture ends.
     */
    public int downX;
    public int downY;

    public final void setControlledViewPager(ViewPager2 viewPager2) {
        this.controlledViewPager = viewPager2;
    }

    public TouchFrameLayout(Context context) {
        this(context, null, 0);
    }

    public TouchFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TouchFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Integer num = null;
        if (motionEvent != null) {
            num = Integer.valueOf(motionEvent.getAction());
        }
        if (num == null || num.intValue() != 0) {
            boolean z = true;
            if (num == null || num.intValue() != 2) {
                // Only ACTION_UP (1) and ACTION_CANCEL (3) reach the reset; other actions, such as
                // pointer events, change nothing.
                if ((num == null || num.intValue() != 1) && (num == null || num.intValue() != 3)) {
                    z = false;
                }
                if (z) {
                    this.downX = 0;
                    this.downY = 0;
                    ViewPager2 viewPager2 = this.controlledViewPager;
                    if (viewPager2 != null) {
                        viewPager2.setUserInputEnabled(true);
                    }
                }
            } else if (Math.abs(((int) motionEvent.getX()) - this.downX) < Math.abs(((int) motionEvent.getY()) - this.downY)) {
                // Mostly vertical movement: stop the pager from taking the gesture
                ViewPager2 viewPager22 = this.controlledViewPager;
                // Input is switched off only if it is currently on. Once off, it stays off for the
                // rest of the gesture, even if later moves turn horizontal.
                if (viewPager22 == null || !viewPager22.isUserInputEnabled()) {
                    z = false;
                }
                if (z) {
                    ViewPager2 viewPager23 = this.controlledViewPager;
                    if (viewPager23 != null) {
                        viewPager23.setUserInputEnabled(false);
                    }
                }
            }
        } else {
            this.downX = (int) motionEvent.getX();
            this.downY = (int) motionEvent.getY();
        }
        return super.dispatchTouchEvent(motionEvent);
    }
}
