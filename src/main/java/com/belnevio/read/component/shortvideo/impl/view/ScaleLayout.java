/*
 * A frame layout that scales exact, non-match-parent measure specs by a ScaleUtils factor with a
 * baseScale attribute defaulting to 100. It is skipped in layout preview, when ScaleUtils reports
 * scaling off, or when disableScale is set from XML or the setter. Each axis caches its last
 * scaled size, and an incoming size equal to it is passed through, so a size that was already
 * scaled is not scaled a second time.
 */
package com.belnevio.read.component.shortvideo.impl.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.belnevio.read.component.shortvideo.impl.R;

import host.biz.extension.component.app.display.support.ScaleUtils;

/**
 * 在根据设备动态字号调整大小后，进行尺寸回调 如果已经做回调缩放，则跳过。
 */
public class ScaleLayout extends ImpressionFrameLayout {

    public int cachedWidthSpec = -1;
    public int cachedHeightSpec = -1;
    public boolean scaleEnabled = true;
    public float baseScale;
    /**
     * From the disableScale attribute, defaulting to false, and changeable later through
     * setDisableScale.
     */
    public boolean disableScale;



    public ScaleLayout(@NonNull Context context) {
        this(context, null);
    }

    public ScaleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleEnabled = ScaleUtils.isScaleEnabled(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScaleLayout);
        baseScale = typedArray.getInt(R.styleable.ScaleLayout_baseScale, 100);
        disableScale = typedArray.getBoolean(R.styleable.ScaleLayout_disableScale, false);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skip scaling in edit mode or when scaling is disabled.
        if (isInEditMode() || disableScale || !scaleEnabled) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // 宽度标记View根据字号进行等比例缩放
        if ((MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY && getLayoutParams().width != LayoutParams.MATCH_PARENT)) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            if (widthSize != cachedWidthSpec) {
                cachedWidthSpec = (int) ScaleUtils.scale(widthSize, baseScale);
                // The 30-bit size mask strips any mode bits from the scaled value, and EXACTLY is
                // then OR-ed back in.
                widthMeasureSpec = (cachedWidthSpec & 0x3fffffff) | MeasureSpec.EXACTLY;
            }
        }
        if ((MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY && getLayoutParams().height != LayoutParams.MATCH_PARENT)) {
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            if (heightSize != cachedHeightSpec) {
                cachedHeightSpec = (int) ScaleUtils.scale(heightSize, baseScale);
                heightMeasureSpec = (cachedHeightSpec & 0x3fffffff) | MeasureSpec.EXACTLY;
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    /**
     * Requests no layout, so the change applies at the next measure pass.
     */
    public void setDisableScale(boolean disableScale) {
        this.disableScale = disableScale;
    }
}
