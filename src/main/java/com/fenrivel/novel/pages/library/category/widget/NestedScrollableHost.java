/*
 * Lets a scrollable child work inside a ViewPager2 by toggling the ancestors' disallow-intercept
 * flag. Each intercepted event goes to handleInterceptTouchEvent, which finds the nearest
 * ViewPager2 ancestor and records the ACTION_DOWN point. Once an ACTION_MOVE passes touch slop, it
 * decides whether the pager may take over. canScrollInOrientation tests the first child along the
 * pager's axis, and disAllowParentIntercept widens the cases that keep the parent out.
 */
package com.fenrivel.novel.pages.library.category.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import lib.novel.base.util.AppLogger;
public final class NestedScrollableHost extends FrameLayout {
    /**
     * When true, perpendicular moves keep the parent out instead of releasing it, and so do
     * along-axis moves the child cannot absorb when the vertical offset is zero or negative.
     */
    public boolean disAllowParentIntercept;
    /**
     * ACTION_DOWN position, used as the origin for the offsets on each later ACTION_MOVE.
     */
    public float downX;
    public float downY;
    public int touchSlop;

    public NestedScrollableHost(Context context) {
        super(context);
        int i = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        this.touchSlop = i;
    }

    public NestedScrollableHost(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int i = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        this.touchSlop = i;
    }

    /**
     * Only the first child is checked; with no children, every scroll test answers false.
     */
    private final View getChild() {
        if (getChildCount() > 0) {
            return getChildAt(0);
        }
        return null;
    }

    public final void setDisAllowParentInterceptTouch(boolean disAllowParentIntercept) {
        this.disAllowParentIntercept = disAllowParentIntercept;
        AppLogger.i("NestedScrollableHost", "set disAllow:" + disAllowParentIntercept);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Only the ancestors' flag changes here; the return value is always FrameLayout's own
        // intercept decision.
        handleInterceptTouchEvent(motionEvent);
        return super.onInterceptTouchEvent(motionEvent);
    }

    // Walks up the view hierarchy to the nearest enclosing ViewPager2.
    private final ViewPager2 getParentViewPager() {
        View view;
        ViewParent parent = getParent();
        View view2 = null;
        if (parent instanceof View) {
            view = (View) parent;
        } else {
            view = null;
        }
        // Stops at a ViewPager2, or at a parent that is not a View, in which case null is
        // returned.
        while (true) {
            if (view != null && !(view instanceof ViewPager2)) {
                ViewParent parent2 = view.getParent();
                if (!(parent2 instanceof View)) {
                    parent2 = null;
                }
                View view3 = (View) parent2;
                view = view3;
            } else {
                break;
            }
        }
        if (view instanceof ViewPager2) {
            view2 = view;
        }
        return (ViewPager2) view2;
    }

    private final void handleInterceptTouchEvent(MotionEvent motionEvent) {
        ViewPager2 parentViewPager = getParentViewPager();
        if (parentViewPager == null) {
            return;
        }
        int orientation = parentViewPager.getOrientation();
        // If the child cannot scroll either way along the pager's axis, the flag is left alone and
        // the pager handles the gesture as usual.
        if (!canScrollInOrientation(orientation, -1.0f) && !canScrollInOrientation(orientation, 1.0f)) {
            return;
        }
        if (motionEvent.getAction() == 0) {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            // On ACTION_DOWN the parent is kept out so the child sees the start of the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
            return;
        }
        if (motionEvent.getAction() != 2) {
            return;
        }
        float x = motionEvent.getX() - this.downX;
        float y = motionEvent.getY() - this.downY;
        boolean z = orientation == 0;
        boolean z2 = y > 0.0f;
        // Movement along the pager's axis is weighted by half before comparing directions
        float abs = Math.abs(x) * (z ? 0.5f : 1.0f);
        float abs2 = Math.abs(y) * (z ? 1.0f : 0.5f);
        int i = this.touchSlop;
        // Example with a horizontal pager and a slop of 8: dx 30 and dy 20 scale to 15 and 20,
        // which passes the slop test and counts as perpendicular because 20 > 15.
        if (abs > i || abs2 > i) {
            if (z == (abs2 > abs)) {
                if (this.disAllowParentIntercept) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return;
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return;
                }
            }
            // Along the axis, the child keeps the gesture while it can still scroll that way;
            // otherwise the parent is released, except in the flag case below.
            if (canScrollInOrientation(orientation, z ? x : y)) {
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (this.disAllowParentIntercept) {
                if (!z2) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
    }

    public final boolean canScrollInOrientation(int orientation, float delta) {
        boolean z;
        // A positive delta maps to direction -1, so the child is asked whether it can scroll back
        // toward its start; a delta of zero maps to 0.
        int i = (int) (-Math.signum(delta));
        boolean z2 = false;
        if (orientation != 0) {
            if (orientation != 1) {
                // Only ViewPager2's two orientations are accepted: 0 for horizontal and 1 for
                // vertical.
                throw new IllegalArgumentException();
            }
            View child = getChild();
            if (child != null) {
                z2 = child.canScrollVertically(i);
            }
            return z2;
        }
        View child2 = getChild();
        if (child2 != null) {
            z = child2.canScrollHorizontally(i);
        } else {
            z = false;
        }
        return z;
    }
}
