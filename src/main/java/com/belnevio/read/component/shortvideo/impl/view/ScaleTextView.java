/*
 * A text view that scales every text size it is given by baseScale through ScaleUtils, unless
 * scaling is disabled by attribute or reported off for the context. The default baseScale comes
 * from the global ScaleConfig. An optional scaleTextHeight attribute pads the text vertically
 * towards a target height. The constructor re-applies the inflated size once, so sizes set in XML
 * are scaled too.
 */
package com.belnevio.read.component.shortvideo.impl.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.belnevio.read.component.shortvideo.impl.R;

import host.biz.extension.component.app.display.support.ScaleUtils;
import host.biz.extension.component.app.foundation.config.ScaleConfig;

/**
 * 在根据设备动态字号调整大小后，进行尺寸回调 如果已经做回调缩放，则跳过。
 */
public class ScaleTextView extends AppCompatTextView {

    /**
     * Read once, when the class is initialised.
     */
    public static final int DEFAULT_BASE_SCALE = ScaleConfig.instance.getScaleSetting().getBaseScale();

    /**
     * Field initialisers run after super returns, so any setTextSize call made from inside the
     * superclass constructor sees this as false and passes through unscaled.
     */
    public boolean scaleEnabled = true;
    public float baseScale;
    public float scaleTextHeight;
    public boolean disableScale;

    public ScaleTextView(Context context) {
        this(context, null);
    }

    public ScaleTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleEnabled = ScaleUtils.isScaleEnabled(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScaleTextView);
        baseScale = typedArray.getInt(R.styleable.ScaleTextView_baseScale, DEFAULT_BASE_SCALE);
        disableScale = typedArray.getBoolean(R.styleable.ScaleTextView_isDisableScale, false);
        scaleTextHeight = typedArray.getDimension(R.styleable.ScaleTextView_scaleTextHeight, 0f);
        typedArray.recycle();
        // Example: scaleTextHeight 40 and font spacing 28 give 6 px top and bottom. The spacing
        // comes from the unscaled size, because scaling happens at the next step, and a font
        // taller than the target gives negative padding.
        if (scaleTextHeight != 0) {
            float paddingVertical = (scaleTextHeight - getFontHeight()) / 2;
            setPadding(getPaddingLeft(), (int) paddingVertical, getPaddingRight(), (int) paddingVertical);
        }
        // Routes the current pixel size through the overridden setter, so the XML size is scaled
        // once and keeps its pixel unit.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
    }

    /**
     * Uses a fresh Paint with only the text size set, so the view's own typeface does not affect
     * the result.
     */
    private float getFontHeight() {
        Paint paint = new Paint();
        paint.setTextSize(getTextSize());
        return paint.getFontSpacing();
    }

    @Override
    public void setTextSize(float size) {
        if (disableScale || !scaleEnabled) {
            super.setTextSize(size);
        } else {
            // The scaled branch passes SP explicitly, the unit the one-argument TextView setter
            // uses.
            super.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScaleUtils.scale(size, baseScale));
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        if (disableScale || !scaleEnabled) {
            super.setTextSize(unit, size);
        } else {
            // Keeps the caller's unit and scales only the number; the constructor's PX call scales
            // a pixel value.
            super.setTextSize(unit, ScaleUtils.scale(size, baseScale));
        }
    }
}
