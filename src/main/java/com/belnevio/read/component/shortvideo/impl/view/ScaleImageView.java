/*
 * Enlarges exact, non-match-parent width and height specs by a scale factor from ScaleUtils before
 * the image view measures itself, with a per-view baseScale attribute that defaults to 100.
 * Scaling is skipped in layout preview or when ScaleUtils reports scaling off for the context.
 * Each axis remembers its last scaled size; an incoming size equal to that value passes through
 * unchanged, so a size that was already scaled is not scaled again.
 */
package com.belnevio.read.component.shortvideo.impl.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.belnevio.read.component.shortvideo.impl.R;

import host.biz.extension.component.app.display.support.ScaleUtils;

/**
 * 在根据设备动态字号调整大小后，进行尺寸回调 如果已经做回调缩放，则跳过。
 */
public class ScaleImageView extends AppCompatImageView {

    /**
     * These hold the last scaled output, not the incoming size; -1 means nothing has been scaled
     * yet.
     */
    public int cachedWidthSpec = -1;
    public int cachedHeightSpec = -1;
    public boolean scaleEnabled = true;
    public float baseScale;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleEnabled = ScaleUtils.isScaleEnabled(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScaleImageView);
        // Read as an int and stored as a float for ScaleUtils.scale.
        baseScale = typedArray.getInt(R.styleable.ScaleImageView_baseScale, 100);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skip scaling in edit mode or when scaling is disabled.
        if (isInEditMode() || !scaleEnabled) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // 宽度标记View根据字号进行等比例缩放
        if ((MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY && getLayoutParams().width != ViewGroup.LayoutParams.MATCH_PARENT)) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            if (widthSize != cachedWidthSpec) {
                cachedWidthSpec = (int) ScaleUtils.scale(widthSize, baseScale);
                // The mask keeps the low 30 bits that hold a MeasureSpec size, and OR-ing in
                // EXACTLY sets the mode bits.
                widthMeasureSpec = (cachedWidthSpec & 0x3fffffff) | MeasureSpec.EXACTLY;
            }
        }
        if ((MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY && getLayoutParams().height != ViewGroup.LayoutParams.MATCH_PARENT)) {
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            if (heightSize != cachedHeightSpec) {
                cachedHeightSpec = (int) ScaleUtils.scale(heightSize, baseScale);
                heightMeasureSpec = (cachedHeightSpec & 0x3fffffff) | MeasureSpec.EXACTLY;
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
