/*
 * Draws a line of text itself and can roll vertically through a list of strings. updateText takes
 * the list's first entry as the current text. When asked, and when the list has more than one
 * entry, it starts a ValueAnimator over the whole scroll distance; the animator's listeners get
 * the view, the list and a shared index. onMeasure sizes the view to the first entry and sets the
 * horizontal offset and baseline. onDraw uses these to paint the current text raised by
 * scrollOffset and the next text one line below.
 */
package com.fenrivel.novel.feature.ug.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

import app.core.common.anim.AnimationEndCallback;
import lib.novel.base.util.AppLogger;
import app.core.biz.feature.ug.widget.RollingAnimatorListener;
import app.core.biz.feature.ug.widget.RollingUpdateListener;

import java.util.LinkedHashMap;
import java.util.List;

public final class RollingTextView extends AppCompatTextView {

    public float textOffsetX;

    public List<String> textList;

    public String curText;

    public String nextText;

    /**
     * Vertical scroll in pixels; 0 shows curText on the baseline, and lineHeight would put
     * nextText where curText was.
     */
    public float scrollOffset;

    public ValueAnimator animator;

    public int lineHeight;

    public float baselineY;

    /**
     * Extra width in pixels for italic typefaces, four density-independent pixels, e.g. 12 px at
     * density 3.
     */
    public final float italicExtra;

    public final Paint paint;

    public final Rect textBounds;

    public final float lineSpacingMultiplier;

    public RollingTextView(Context context) {
        this(context, null, 0);
    }

    public RollingTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RollingTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap();
        this.italicExtra = context.getResources().getDisplayMetrics().density * 4;
        this.textBounds = new Rect();
        this.lineSpacingMultiplier = 1.5f;
        Paint paint = getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "paint");
        this.paint = paint;
        paint.setColor(getCurrentTextColor());
        paint.getTextBounds("0", 0, 1, this.textBounds);
        // Line height is the bounds height of the digit 0 times 1.5, so a 20 px glyph gives a 30
        // px step per list entry; this class sets it only here.
        this.lineHeight = (int) (this.textBounds.height() * this.lineSpacingMultiplier);
    }

    public final String getCurText() {
        return this.curText;
    }

    private final String getNextText() {
        return this.nextText;
    }

    public final void updateText(final List<String> list, boolean animate, long duration, Interpolator interpolator, final AnimationEndCallback animationEndCallback) {
        Intrinsics.checkNotNullParameter(list, "textList");
        AppLogger.i("RollingTextView", "updateText, textList.size= %s", Integer.valueOf(list.size()));
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.textList = list;
        // An empty list leaves curText at its previous value, while scrollOffset is still reset to
        // 0.
        if (!list.isEmpty()) {
            this.curText = list.get(0);
        }
        this.scrollOffset = 0.0f;
        // Animation needs more than one entry; otherwise the view just relayouts and redraws with
        // the first entry.
        if (animate && list.size() > 1 && getText() != null) {
            ValueAnimator oldAnimator = this.animator;
            if (oldAnimator != null) {
                oldAnimator.cancel();
            }
            // The animator runs from 0 to one lineHeight per extra entry, e.g. 3 entries with a 30
            // px line give 0 to 60.
            ValueAnimator rollAnimator = ValueAnimator.ofInt(0, this.lineHeight * (list.size() - 1));
            rollAnimator.setDuration(duration);
            rollAnimator.setInterpolator(interpolator);
            rollAnimator.addListener(new RollingAnimatorListener(animationEndCallback, this, list));
            final Ref.IntRef currentIndex = new Ref.IntRef();
            currentIndex.element = -1;
            rollAnimator.addUpdateListener(new RollingUpdateListener(this, currentIndex, list));
            rollAnimator.start();
            this.animator = rollAnimator;
            requestLayout();
        }
        requestLayout();
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            // Stops a running roll once the view leaves the window, so its listeners get no
            // further updates.
            valueAnimator.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        String curText = getCurText();
        String str = null;
        if (curText != null) {
            if (!(curText.length() > 0)) {
                curText = null;
            }
            if (curText != null) {
                // An empty or null current text is skipped; y moves up by scrollOffset, e.g.
                // baseline 35 and offset 10 draw it at 25.
                canvas.drawText(curText, this.textOffsetX, (-this.scrollOffset) + this.baselineY, this.paint);
            }
        }
        String nextText = getNextText();
        if (nextText != null) {
            if (nextText.length() > 0) {
                str = nextText;
            }
            if (str != null) {
                // nextText sits one lineHeight lower, e.g. 35 + 30 - 10 = 55, so the two lines
                // move up together.
                canvas.drawText(str, this.textOffsetX, (this.lineHeight - this.scrollOffset) + this.baselineY, this.paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        List<String> list = this.textList;
        // The first list entry is measured, not curText; with no list or an empty one the measured
        // text is empty, so width falls back to padding and minWidth.
        String measuredText = "";
        if (list != null) {
            String first = (String) CollectionsKt.firstOrNull(list);
            if (first != null) {
                measuredText = first;
            }
        }
        this.paint.getTextBounds(measuredText, 0, measuredText.length(), this.textBounds);
        float measureText = this.paint.measureText(measuredText);
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY; in any other mode the width is the text width plus
        // padding, at least getMinWidth.
        if (mode != 1073741824) {
            size = ((int) measureText) + getPaddingLeft() + getPaddingRight();
            int minWidth = getMinWidth();
            if (size < minWidth) {
                size = minWidth;
            }
        }
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode != 1073741824) {
            Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
            Intrinsics.checkNotNull(fontMetrics);
            heightSize = ((int) (Math.abs(fontMetrics.bottom - fontMetrics.top))) + getPaddingTop() + getPaddingBottom();
            int minHeight = getMinHeight();
            if (heightSize < minHeight) {
                heightSize = minHeight;
            }
        }
        // Italic typefaces get italicExtra added to the measured width only, so slanted glyphs
        // have room while the centering below still uses the unextended width.
        int finalWidth = (getTypeface() != null && getTypeface().isItalic()) ? ((int) this.italicExtra) + size : size;
        setMeasuredDimension(finalWidth, heightSize);
        this.textOffsetX = RangesKt.coerceAtLeast(size - measureText, 0.0f) / 2.0f;
        // Centers the measured text's bounds vertically using integer halves, e.g. height 50 and
        // bounds top -20, bottom 0 give 25 + 10 = 35.
        this.baselineY = (heightSize / 2) - ((this.textBounds.top + this.textBounds.bottom) / 2);
        AppLogger.log("RollingTextView", "widthSize= %s, finalWidthSize= %s, heightSize= %s, mX= %s, mY= %s", Integer.valueOf(size), Integer.valueOf(finalWidth), Integer.valueOf(heightSize), Float.valueOf(this.textOffsetX), Float.valueOf(this.baselineY));
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // onDraw paints with this paint and never calls super, so the new color is copied onto it
        // to take effect.
        this.paint.setColor(color);
    }
}
