/*
 * Frame layout whose measured width can be capped by maxWidth. The cap comes from a styled
 * attribute at construction or from setMaxWidth. onMeasure shrinks the incoming width spec before
 * FrameLayout measures itself and its children, so the children only ever see the capped size. A
 * maxWidth of zero or less turns the cap off.
 */
package com.fenrivel.novel.advert.chapterinsidead.impl.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import common.ui.view.util.ViewUtils;

public final class ConstraintWidthFrameLayout extends FrameLayout {

    public float maxWidth;

    public final float getMaxWidth() {
        return this.maxWidth;
    }

    public final void setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
    }

    public ConstraintWidthFrameLayout(Context context) {
        this(context, null, 0);
    }

    public ConstraintWidthFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // caps the measured width at maxWidth when a positive limit is set
        if (this.maxWidth > 0.0f && View.MeasureSpec.getSize(widthMeasureSpec) > this.maxWidth) {
            // The original spec mode is kept and only the size is replaced. For example, maxWidth
            // 300 with an EXACTLY spec of 400 becomes EXACTLY 300, while a spec of 250 is left
            // alone. An UNSPECIFIED spec with size 0 is never capped, because 0 is not greater
            // than maxWidth.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(ViewUtils.roundToInt(this.maxWidth), View.MeasureSpec.getMode(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public ConstraintWidthFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // the single styleable attribute holds the maximum width
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, new int[]{2130968925}, i, 0);
        try {
            // getDimension returns pixels, and a missing attribute yields 0, which leaves the
            // width uncapped. The recycle in the finally block runs even if reading the attribute
            // throws.
            this.maxWidth = obtainStyledAttributes.getDimension(0, 0.0f);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }
}
