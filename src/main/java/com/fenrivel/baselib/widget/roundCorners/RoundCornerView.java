/*
 * Clips the whole view's drawing, background included, to its helper's rounded rectangle.
 */
package com.fenrivel.baselib.widget.roundCorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/** A plain view (a mask or a colour block) drawn inside rounded corners. */
public class RoundCornerView extends View {
    public final RoundHelper roundHelper = new RoundHelper(this);

    public RoundCornerView(Context context) {
        this(context, null);
    }

    public RoundCornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        // The canvas is saved by the helper and restored here after drawing, so the clip does not
        // leak to siblings.
        int save = roundHelper.clip(canvas);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
