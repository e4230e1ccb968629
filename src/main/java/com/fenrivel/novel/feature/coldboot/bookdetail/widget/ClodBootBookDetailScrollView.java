/*
 * Turns the vertical scroll offset into a progress value over a fixed top distance (watchHeight)
 * and reports it, along with an end-reached flag, to one ScrollEventListener on every scroll
 * change. The constructor computes watchHeight from dimension resources and the status bar height.
 * Progress is floored to two decimals, and lastProgress carries the last reported value between
 * scroll callbacks, so onProgressChanged fires only when that rounded value changes. onReachEnd is
 * sent on every scroll change, even when progress did not change.
 */
package com.fenrivel.novel.feature.coldboot.bookdetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenrivel.novel.widget.CommonVerticalScrollView;

import kotlin.jvm.internal.Intrinsics;

import common.novel.base.util.ScreenUtils2;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class ClodBootBookDetailScrollView extends CommonVerticalScrollView {
    /**
     * Starts at -1, outside the 0..1 range, so the first computed progress always differs and is
     * always reported.
     */
    public float lastProgress = -1.0f;
    /**
     * English symbols make the output use '.' as the decimal separator, which Float.parseFloat
     * accepts; FLOOR rounding truncates instead of rounding up.
     */
    public final DecimalFormat progressFormat;
    public ScrollEventListener scrollEventListener;
    /**
     * Pixel distance over which progress runs from 0 to 1; if it is zero or negative, no progress
     * is ever reported.
     */
    public int watchHeight;

    public final void setScrollEventListener(ScrollEventListener scrollEventListener) {
        Intrinsics.checkNotNullParameter(scrollEventListener, "listener");
        this.scrollEventListener = scrollEventListener;
    }

    public ClodBootBookDetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap<>();
        DecimalFormat decimalFormat = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.ENGLISH));
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        this.progressFormat = decimalFormat;
        // Three dimension offsets added, one subtracted, then the status bar height subtracted, so
        // the result can be zero or negative on tall status bars.
        this.watchHeight = getResources().getDimensionPixelOffset(2131165399) +
                getResources().getDimensionPixelOffset(2131165403) +
                getResources().getDimensionPixelOffset(2131165378) -
                getResources().getDimensionPixelOffset(2131165388) -
                ScreenUtils2.getStatusBarHeight(context);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View childAt = getChildAt(0);
        boolean z = false;
        if (childAt != null) {
            childAt.getMeasuredHeight();
        }
        getMeasuredHeight();
        int i = this.watchHeight;
        if (i > 0) {
            // Scrolled fraction of the top area, floored to two decimals
            float progress = (t <= i ? ((t <= 0) ? 0.0f : Float.parseFloat(this.progressFormat.format(Float.valueOf(((float) t) / ((float) i))))) : 1.0f);
            if (!(progress == this.lastProgress)) {
                ScrollEventListener scrollEventListener2 = this.scrollEventListener;
                if (scrollEventListener2 != null) {
                    // Reports the remaining fraction, so 1 at the top and 0 once scrolled past
                    // watchHeight; the flag is true when the offset grew since the last callback.
                    scrollEventListener2.onProgressChanged(1 - progress, t > oldt);
                }
                // Updated even with no listener set, so a later listener only hears about the next
                // change.
                this.lastProgress = progress;
            }
        }
        ScrollEventListener scrollEventListener3 = this.scrollEventListener;
        if (scrollEventListener3 != null) {
            // The end test uses the listener's own range and viewport values, not this view's
            // measurements; true when the range does not exceed the viewport.
            if (scrollEventListener3.getScrollRange() <= scrollEventListener3.getViewportHeight()) {
                z = true;
            }
            scrollEventListener3.onReachEnd(z);
        }
    }

    /**
     * Implemented by the host; the view calls the two getters itself on each scroll change to
     * decide the onReachEnd flag.
     */
    public interface ScrollEventListener {
        int getScrollRange();

        int getViewportHeight();

        void onProgressChanged(float f, boolean z);

        void onReachEnd(boolean z);
    }
}
