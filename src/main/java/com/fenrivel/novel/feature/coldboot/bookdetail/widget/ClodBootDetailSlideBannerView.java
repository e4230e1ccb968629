/*
 * Horizontal banner that sizes each item by whether it is selected and scrolls to an item by
 * multiplying its index by itemWidth. bindItemView gives the selected item the selected size and
 * alpha with no bottom padding, and gives the rest the normal size plus itemBottomPadding. The
 * private getDefault* helpers create colors and drawables lazily and cache them in the instance
 * fields. setSlidingBookListener ignores null and forwards any other listener to the base class.
 */
package com.fenrivel.novel.feature.coldboot.bookdetail.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.fenrivel.novel.pages.base.bookdetail.widget.BaseBindViewPageSlideBannerView;

import lib.novel.base.util.AppLogger;
import common.app.base.utils.ColorUtils;
import common.base.business.page.detail.listener.SlidingBookListener;

public class ClodBootDetailSlideBannerView extends BaseBindViewPageSlideBannerView {
    /**
     * The cache fields below are filled on first use by the getDefault* helpers; 0 or null means
     * not yet resolved.
     */
    public GradientDrawable gradientBg;
    public GradientDrawable headerBg;
    public int colorBg;
    public int titleColor;
    public GradientDrawable arrowBg;
    public Drawable contentBg;
    
    @Override
    public String getSimpleName() {
        return "ClodBootDetailBannerView";
    }

    public ClodBootDetailSlideBannerView(Context context) {
        this(context, null);
    }

    public ClodBootDetailSlideBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClodBootDetailSlideBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bindItemView(ItemHolder holder, int pos, boolean animate) {
        View view = holder.view;
        boolean selected = pos == selectedPosition;

        int imageWidth;
        int imageHeight;
        float alpha;
        int padding;

        if (selected) {
            imageWidth = (int) selectedItemWidth;
            imageHeight = (int) selectedItemHeight;
            alpha = selectedAlpha;
        } else {
            imageWidth = (int) itemWidth;
            imageHeight = (int) itemHeight;
            alpha = normalAlpha;
        }
        // Only unselected items get bottom padding.
        padding = selected ? 0 : (int) itemBottomPadding;

        // The cast requires the item to sit in a LinearLayout; any other parent's params throw
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = imageWidth;
        // Height grows by the padding so the content area keeps the item height, e.g. itemHeight
        // 100 with padding 12 gives a 112 px item with 12 px bottom padding.
        layoutParams.height = imageHeight + padding;
        // Left, top and right padding are kept as they are; only the bottom is replaced.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding);
        view.setLayoutParams(layoutParams);
        view.setAlpha(alpha);
    }

    @Override
    public void scrollToItem(int currentItem, boolean smoothScroll, float offsetProgress) {
        float p1;
        int scrollX;

        // Example with itemWidth 200 and item 3: smooth with offset 0.5 gives 600+100=700;
        // non-smooth with offset 0.25 gives 600-(0.75×200)=450; non-smooth, offset 0 and matching
        // pager item gives 600.
        p1 = currentItem * itemWidth;

        if (smoothScroll) {
            scrollX = (int) ((offsetProgress * itemWidth + p1));
        } else {
            // Compares against the pager's current item, so the pager must be set before this is
            // called.
            if (currentItem != viewPager.getCurrentItem() || offsetProgress != 0.0f) {
                scrollX = (int) (p1 + (-(1.0f - offsetProgress) * itemWidth));
            } else {
                scrollX = (int) p1;
            }
        }

        // Only horizontal scrolling is used; y is always 0.
        scrollTo(scrollX, 0);
    }

    /**
     * Left empty, so scroll position changes trigger nothing here.
     */
    @Override
    public void onScrolled(int newLeft, int oldLeft) {

    }

    private int getDefaultTitleColor() {
        // Uses 0 as the not-loaded marker, so a resource that resolves to 0 would be fetched again
        // on every call.
        if (titleColor == 0) {
            titleColor = ContextCompat.getColor(context, 2131100107);
        }
        return titleColor;
    }

    private int getDefaultColorBg() {
        if (colorBg == 0) {
            colorBg = ContextCompat.getColor(context, com.bytedance.baselib.R.color.color_white);
        }
        return colorBg;
    }

    private GradientDrawable getDefaultGradientBg() {
        if (gradientBg == null) {
            Resources res = context.getResources();
            // Half-transparent black adjusted by ColorUtils, used as the right end of a
            // left-to-right fade from transparent.
            int color = ColorUtils.adjustColor(0x80000000, 0.04f, 0.9f, 0.8f);
            gradientBg = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{res.getColor(com.bytedance.baselib.R.color.transparent), color});
        }
        return gradientBg;
    }

    private GradientDrawable getDefaultArrowBg() {
        if (arrowBg == null) {
            final int color = ColorUtils.adjustColor(0x80000000, 0.04f, 0.9f, 0.8f);
            // Both stops share one color, so the gradient draws as a flat fill.
            arrowBg = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[] {color, color});
        }
        return arrowBg;
    }

    private Drawable getDefaultContentBg() {
        if (contentBg == null) {
            contentBg = new ColorDrawable(getResources().getColor(2131100123));
        }
        return contentBg;
    }

    private GradientDrawable getDefaultHeaderBg() {
        if (headerBg == null) {
            int headerBg1 = ContextCompat.getColor(context, 2131100064);
            int headerBg2 = ContextCompat.getColor(context, 2131100086);
            // Two resource colors blended diagonally from bottom-left to top-right.
            headerBg = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{headerBg1, headerBg2});
        }
        return headerBg;
    }

    public SlidingBookListener slidingBookListener;

    public void setSlidingBookListener(SlidingBookListener slidingBookListener) {
        // A null listener is logged and ignored, so the previous listener stays in place both here
        // and in the base class.
        if (slidingBookListener == null) {
            AppLogger.log(tag, "slidingBookListener is null");
            return;
        }
        // Kept in this class as well as passed to the base implementation.
        this.slidingBookListener = slidingBookListener;
        super.setSlidingBookListener(slidingBookListener);
    }

}
