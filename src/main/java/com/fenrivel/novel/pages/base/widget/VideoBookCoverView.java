/*
 * Book cover variant for video books that shows no info area and binds no title. When a positive
 * corner radius attribute is set, the constructor rounds both the cover and an overlaid mask view
 * from styled attributes.
 */
package com.fenrivel.novel.pages.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenrivel.baselib.widget.roundCorners.RoundCornerView;
import e.books.reading.apps.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import shared.core.biz.mall.model.book.BookInfo;
import shared.core.feature.util.BookMallAnimUtils;

public final class VideoBookCoverView extends BookCoverView {
    /**
     * Deferred lookup of the mask view by id, so findViewById runs only when the mask is first
     * needed, after the superclass constructor has finished.
     */
    public final Lazy bookMaskView;

    private final RoundCornerView getBookMaskView() {
        return (RoundCornerView) this.bookMaskView.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_book_cover_view;
    }

    @Override
    public boolean shouldShowInfo() {
        return false;
    }

    @Override
    public void bindTitle(BookInfo data, boolean flag, TextView textView) {
    }

    /**
     * Returns radius only when it is positive and the boolean at index is true, which is also its
     * value when the attribute is absent; for example, radius 8 with the flag false gives 0.
     */
    public final float resolveCornerRadius(float radius, TypedArray typedArray, int index) {
        return radius > 0.0f && typedArray.getBoolean(index, true) ? radius : 0.0f;
    }

    public VideoBookCoverView(Context ctx) {
        this(ctx, null, 0);
    }

    public VideoBookCoverView(Context ctx, AttributeSet attributeSet) {
        this(ctx, attributeSet, 0);
    }

    public VideoBookCoverView(Context ctx, AttributeSet attributeSet, int defStyleAttr) {
        super(ctx, attributeSet, defStyleAttr);
        this.bookMaskView = BookMallAnimUtils.lazy(new Function0() {
            @Override
            public Object invoke() {
                return (RoundCornerView) VideoBookCoverView.this.findViewById(R.id.video_book_mask_view);
            }
        });

        TypedArray obtainStyledAttributes = ctx.obtainStyledAttributes(attributeSet, com.bytedance.baselib.R.styleable.VideoBookCoverView);
        // Index 7 holds the shared radius; the booleans at 5, 6, 3 and 4 gate the four arguments
        // given to setCoverRadii, in that order.
        float dimension = obtainStyledAttributes.getDimension(7, 0.0f);
        float radius5 = resolveCornerRadius(dimension, obtainStyledAttributes, 5);
        float radius6 = resolveCornerRadius(dimension, obtainStyledAttributes, 6);
        float radius3 = resolveCornerRadius(dimension, obtainStyledAttributes, 3);
        float radius4 = resolveCornerRadius(dimension, obtainStyledAttributes, 4);
        obtainStyledAttributes.recycle();
        // With no positive radius, nothing is applied. Otherwise the mask takes only the last two
        // cover radii, and its first two are set to 0.
        if (dimension > 0.0f) {
            setCoverRadii(radius5, radius6, radius3, radius4);
            getBookMaskView().roundHelper.setRadii(0.0f, 0.0f, radius3, radius4);
        }
    }
}
