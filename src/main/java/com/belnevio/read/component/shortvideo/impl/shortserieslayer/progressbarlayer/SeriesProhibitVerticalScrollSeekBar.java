/*
 * Seek bar that hands vertical drags to its parent, so a vertically scrolling container can still
 * scroll when the finger starts on the bar. On ACTION_DOWN it stores the touch point and blocks
 * parent interception. Each ACTION_MOVE is measured against that stored point. A mostly vertical
 * move re-enables interception and returns false without reaching the base seek bar. ACTION_UP
 * re-enables interception. Every other event goes to the base seek bar.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.progressbarlayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.belnevio.read.component.shortvideo.impl.view.SSSeekBarFixed;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"ViewConstructor"})
public final class SeriesProhibitVerticalScrollSeekBar extends SSSeekBarFixed {
    // Filled once from ViewConfiguration, in pixels; the vertical test needs more than twice this
    // distance.
    public final int touchSlop;
    public float downX;
    public float downY;

    public SeriesProhibitVerticalScrollSeekBar(Context context) {
        this(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // com.belnevio.read.component.shortvideo.impl.view.SSSeekBarFixed, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int action = motionEvent.getAction();
        // Raw action codes: 0 is ACTION_DOWN, 1 is ACTION_UP, 2 is ACTION_MOVE; other codes skip
        // straight to the base handling.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // A mostly vertical move is handed back to the parent
                    boolean isVerticalScroll = Math.abs(this.downY - y) > ((float) (this.touchSlop * 2)) && (Math.abs(this.downX - x) * 1.0f) / Math.abs(this.downY - y) < 0.5f;
                    // Example with touchSlop 8: a finger 40 px above the down point and 10 px to
                    // the side passes both tests (40 > 16, 10/40 = 0.25 < 0.5), so the parent
                    // takes over.
                    if (isVerticalScroll) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return false;
                    }
                    if (!isVerticalScroll) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
            } else {
                // On release the parent may intercept again, so the next gesture starts unblocked.
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else {
            // These coordinates are the baseline for every later move test, and the parent is
            // blocked at once so it cannot steal the gesture before the first move.
            this.downX = x;
            this.downY = y;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (super.onTouchEvent(motionEvent)) {
            return true;
        }
        return false;
    }

    public SeriesProhibitVerticalScrollSeekBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public SeriesProhibitVerticalScrollSeekBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap<>();
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
