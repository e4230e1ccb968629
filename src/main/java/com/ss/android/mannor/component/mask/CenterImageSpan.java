/*
 * An image span that centers its drawable vertically on the text line, can be shifted horizontally
 * by translateX, and reports line metrics sized from both the drawable and the font. When
 * constructed with an expected length mLength, a call over a range of another length draws once
 * and sets hasDrawn. The next such call then skips drawing, or reports zero width, and draw resets
 * the flag.
 */
package com.ss.android.mannor.component.mask;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {
    private boolean hasDrawn = false;

    private int translateX ;
    private Integer mLength;

    public void setTranslateX(int translateX) {
        this.translateX = translateX;
    }

    public CenterImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenterImageSpan(Drawable drawable) {
        this(drawable, null);
    }

    public CenterImageSpan(Drawable drawable, Integer mLength) {
        super(drawable);
        this.mLength = mLength;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // With mLength 3 and a range of length 2: the first draw paints and sets hasDrawn, and the
        // next draw returns here and clears it. Matching lengths never skip.
        if (mLength != null && mLength != (end - start) && hasDrawn) {
            hasDrawn = false;
            return;
        }

        Drawable b = getDrawable();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Line center minus half the drawable's bottom. With y 100, ascent -40, descent 10 and
        // bottom 30: center 85, transY 70.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;

        canvas.save();
        canvas.translate(x + translateX, transY);
        b.draw(canvas);
        canvas.restore();

        if (mLength != null && mLength != (end - start)) {
            hasDrawn = true;
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start,
                       int end, Paint.FontMetricsInt fm) {
        // Unlike draw, this leaves hasDrawn set.
        if (mLength != null && mLength != (end - start) && hasDrawn) {
            return 0;
        }

        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.bottom - pfm.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = drHeight / 2;
            // With a 40px drawable and a 48px font, ascent and top become -32 and descent and
            // bottom 8.
            int fontCenterY = fontHeight / 4;
            int top = centerY - fontCenterY;
            int bottom = fontCenterY + centerY;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // The width includes the horizontal shift.
        return rect.right + translateX;
    }

}
