/*
 * Button that paints its own filled rounded-rectangle background in bgThemeColor and clips its
 * normal drawing to the same rounded shape. The rectangle follows the view size through
 * onSizeChanged. Radius and color come from two styled attributes at construction and can later be
 * changed through the setters or setBackgroundColor.
 */
package com.fenrivel.novel.advert.chapterinsidead.impl.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public final class CornerButton extends AppCompatButton {

    public float radius;

    public int bgThemeColor;
    public final RectF rect;
    public final Path path;
    public final Paint bgPaint;

    public CornerButton(Context context) {
        this(context, null, 0);
    }

    public final Paint getBgPaint() {
        return this.bgPaint;
    }

    public final Path getPath() {
        return this.path;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final RectF getRect() {
        return this.rect;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public final void setBgThemeColor(int bgThemeColor) {
        this.bgThemeColor = bgThemeColor;
        invalidate();
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        // Order matters here: the rounded fill is drawn first, then the canvas is clipped, and
        // only then does super.onDraw draw the text. This keeps the button content inside the
        // rounded corners. Before the first size change rect is empty, so no fill is visible.
        this.bgPaint.setColor(this.bgThemeColor);
        canvas.drawRoundRect(this.rect, this.radius, this.radius, this.bgPaint);
        this.path.addRoundRect(this.rect, this.radius, this.radius, Path.Direction.CW);
        canvas.clipPath(this.path);
        super.onDraw(canvas);
    }

    @Override // android.view.View
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // The rectangle spans the whole view from the origin. For example, a 200 by 48 view gives
        // rect (0, 0, 200, 48).
        this.rect.set(0.0f, 0.0f, i, i2);
    }

    @Override // android.view.View
    public void setBackgroundColor(int i) {
        // Overridden so the color only feeds the custom rounded fill in onDraw; the platform
        // background drawable is not set by this call.
        this.bgThemeColor = i;
        invalidate();
    }

    public CornerButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CornerButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.rect = new RectF();
        this.path = new Path();
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        this.bgPaint = paint;
        // attribute 0 is the background color, attribute 1 the corner radius
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, new int[]{2130968733, 2130968964}, i, 0);
        try {
            // Both values default to 0 when the attribute is absent: square corners and a fully
            // transparent fill.
            this.radius = obtainStyledAttributes.getDimension(1, 0.0f);
            this.bgThemeColor = obtainStyledAttributes.getColor(0, 0);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }
}
