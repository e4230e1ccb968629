/*
 * Draws one filled rectangle, 1/tabCount of the view's width, at the pager's current fractional
 * page. The listener added by setViewPager stores page plus scroll offset and redraws, and onDraw
 * turns that number into the block's left edge.
 */
package com.fenrivel.novel.platform.baseres.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A bar under the tab strip whose block follows the pager from tab to tab. */
public class ThreeColorBlockWaterFlowScrollbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tabCount = 1;
    private float position;

    public ThreeColorBlockWaterFlowScrollbar(Context context) {
        this(context, null);
    }

    public ThreeColorBlockWaterFlowScrollbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1565C0);
    }

    public void setTabCount(int count) {
        // At least 1, so onDraw never divides by zero; 0 or a negative count draws a full-width
        // block.
        tabCount = Math.max(1, count);
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        if (pager == null) {
            return;
        }
        // Each call adds one more listener and none is removed, so every pager passed in moves the
        // same block.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int page, float offset, int offsetPixels) {
                position = page + offset;
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() / (float) tabCount;
        // Example: width 400, 4 tabs, page 1 at offset 0.5 gives position 1.5, a slot 100 wide,
        // and a block from 150 to 250.
        canvas.drawRect(position * width, 0f, (position + 1) * width, getHeight(), paint);
    }
}
