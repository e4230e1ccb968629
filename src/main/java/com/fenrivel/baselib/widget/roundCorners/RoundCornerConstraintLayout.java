/*
 * Clips the children's drawing to its helper's rounded rectangle.
 */
package com.fenrivel.baselib.widget.roundCorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A constraint layout whose content is drawn inside rounded corners. */
public class RoundCornerConstraintLayout extends ConstraintLayout {
    public final RoundHelper roundHelper = new RoundHelper(this);

    public RoundCornerConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundCornerConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clipping happens in dispatchDraw, which draws only the children, so the layout's own
        // background keeps square corners. The save count is restored after the children draw.
        int save = roundHelper.clip(canvas);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
