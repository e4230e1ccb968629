/*
 * Frame layout that paints a filled rounded rectangle in bgThemeColor behind its children and
 * clips them to the same rounded shape. rect tracks the view size through onSizeChanged, and
 * radius and color come from two styled attributes at construction. Painting happens in
 * dispatchDraw, and also in onDraw when the view group is set to draw itself. setBackgroundColor
 * and setBgThemeColor both route the color into this custom fill and then redraw.
 */
package com.fenrivel.novel.advert.chapterinsidead.impl.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class CornerFrameLayout extends FrameLayout {

    public float radius;

    public int bgThemeColor;
    public final RectF rect;
    public final Path path;
    public final Paint paint;

    public CornerFrameLayout(Context context) {
        this(context, null, 0);
    }

    public final Paint getPaint() {
        return this.paint;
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

    @Override // android.view.ViewGroup
    public void dispatchDraw(Canvas canvas) {
        // The fill is drawn before super.dispatchDraw, so it always sits underneath the children.
        this.paint.setColor(this.bgThemeColor);
        canvas.drawRoundRect(this.rect, this.radius, this.radius, this.paint);
        // children are clipped to the rounded corners
        if (getChildAt(0) != null) {
            // Clipping is only applied when at least one child exists. With no children there is
            // nothing to draw over the fill, so the canvas is left unclipped.
            this.path.addRoundRect(this.rect, this.radius, this.radius, Path.Direction.CW);
            canvas.clipPath(this.path);
        }
        super.dispatchDraw(canvas);
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        // By default a ViewGroup skips onDraw unless it has a background or willNotDraw is
        // cleared. So this path runs only in those cases, and dispatchDraw then paints over it
        // with the same shape and color.
        this.paint.setColor(this.bgThemeColor);
        canvas.drawRoundRect(this.rect, this.radius, this.radius, this.paint);
        this.path.addRoundRect(this.rect, this.radius, this.radius, Path.Direction.CW);
        canvas.clipPath(this.path);
        super.onDraw(canvas);
    }

    @Override // android.view.View
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        this.rect.set(0.0f, 0.0f, i, i2);
    }

    @Override // android.view.View
    public void setBackgroundColor(int i) {
        // The color is stored for the custom rounded fill instead of being set as the platform
        // background drawable, and invalidate triggers a repaint with it.
        this.bgThemeColor = i;
        invalidate();
    }

    public CornerFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CornerFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.rect = new RectF();
        this.path = new Path();
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        this.paint = paint;
        // attribute 0 is the background color, attribute 1 the corner radius
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, new int[]{2130968733, 2130968964}, i, 0);
        try {
            // A missing attribute gives radius 0, meaning square corners, and color 0, meaning a
            // transparent fill.
            this.radius = obtainStyledAttributes.getDimension(1, 0.0f);
            this.bgThemeColor = obtainStyledAttributes.getColor(0, 0);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }
}
