/*
 * Clips the whole text view's drawing to its helper's rounded rectangle.
 */
package com.fenrivel.baselib.widget.roundCorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view (a button) drawn inside rounded corners. */
public class RoundCornerTextView extends AppCompatTextView {
    public final RoundHelper roundHelper = new RoundHelper(this);

    public RoundCornerTextView(Context context) {
        this(context, null);
    }

    public RoundCornerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        // Clipping in draw rather than dispatchDraw rounds the background as well as the text.
        int save = roundHelper.clip(canvas);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
