/*
 * A page indicator that shows a window of at most maxDisplayDotCnt dots out of pageCount and
 * scrolls the strip as the selection moves. bindPages gives every page a fixed-size wrapper cell
 * in dotContainer. Only cells within two of the window leftIndex..rightIndex get a DotHolder with
 * an ImageView. refreshDotStyle sizes and fades the bound dots, then scrolls so leftIndex sits at
 * the left edge. updateSelectedDot cross-fades the old and new dots. Near a window edge it rebinds
 * and releases cells through recycleDotViews and moves the window with computeRange, either
 * animated or at once, depending on allowAnim.
 */
package com.fenrivel.novel.pages.detail.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.baselib.R;

import lib.app.base.anim.BezierInterpolator;
import lib.app.base.log.AppLogger;
import lib.app.feature.detail.widget.dot.LeftDotScaleUpdateListener;
import lib.app.feature.detail.widget.dot.LeftScrollEndListener;
import lib.app.feature.detail.widget.dot.DotFadeOutListener;
import lib.app.feature.detail.widget.dot.RightScrollUpdateListener;
import lib.app.feature.detail.widget.dot.RightDotScaleUpdateListener;
import lib.app.feature.detail.widget.dot.RightScrollEndListener;
import lib.app.feature.detail.widget.dot.LeftScrollUpdateListener;
import lib.ui.view.util.ViewUtils;

import java.util.LinkedList;
import java.util.Queue;

public class SlidingPageDot extends HorizontalScrollView {

    public Context context;
    public LinearLayout dotContainer;

    /**
     * Maps page index to holder for bound cells only; getDotImage returns null for pages without
     * one.
     */
    public SparseArray<DotHolder> dotHolders = new SparseArray<>();
    /**
     * Pool of detached holders reused by bindDotView; recycleDotViews keeps it to at most two.
     */
    public Queue<DotHolder> recycledHolders = new LinkedList<>();

    public int pageCount;
    /**
     * leftIndex..rightIndex, inclusive, is the visible window that refreshDotStyle and the scroll
     * offset depend on.
     */
    public int leftIndex;
    public int selectedIndex;
    public int rightIndex;
    public int maxDisplayDotCnt = 6;
    public boolean darkMode = false;

    /**
     * Sizes are in whole pixels, converted from dp; intervalWidth is the growth from a small dot
     * to a full one, animated in scrollDotsAnimated.
     */
    public float dotContainerSize, dotWidth, scaleWidth, intervalWidth, selectedAlpha, idleAlpha;
    public boolean allowAnim = true;


    public int getMaxDisplayDotCnt() {
        return maxDisplayDotCnt;
    }

    public void setMaxDisplayDotCnt(int maxDisplayDotCnt) {
        this.maxDisplayDotCnt = maxDisplayDotCnt;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // The view is exactly wide enough for maxDisplayDotCnt cells, for example six 14dp cells.
        layoutParams.width = maxDisplayDotCnt * (int) dotContainerSize;
        setLayoutParams(layoutParams);
    }

    public final void initDimens() {
        dotContainerSize = dpToPx(14);
        dotWidth = dpToPx(6);
        scaleWidth = dpToPx(4);
        selectedAlpha = 1f;
        idleAlpha = 0.1f;
        // Full dots are 6dp and small ones 4dp, so intervalWidth is 2dp.
        intervalWidth = dotWidth - scaleWidth;

        AppLogger.i("SlidingPageDot", "excepted width is: %s", dpToPx(14 * 6)); // 84
        AppLogger.i("SlidingPageDot", "dotWidth width is: %s", dpToPx((int) dotWidth));
    }

    public final int dpToPx(int dp) {
        return (int) ViewUtils.dp2px(context, dp);
    }

    public SlidingPageDot(Context context) {
        this(context, null);
    }

    public SlidingPageDot(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public SlidingPageDot(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.context = context;

        initDimens();

        dotContainer = new LinearLayout(context);
        dotContainer.setOrientation(LinearLayout.HORIZONTAL);
        dotContainer.setGravity(Gravity.CENTER);

        LayoutParams slidingPageDotParams = new LayoutParams(-1, -1);
        // The indices used below follow this array's order: 0 allow_anim, 1 dot_content_center, 2
        // max_display_dot_cnt.
        TypedArray a = context.obtainStyledAttributes(attr,
                new int[]{R.attr.allow_anim, R.attr.dot_content_center, R.attr.max_display_dot_cnt}, defStyle, 0);
        maxDisplayDotCnt = a.getInteger(2, maxDisplayDotCnt);
        allowAnim = a.getBoolean(0, true);
        boolean adjustToCenter = a.getBoolean(1, false);
        if (adjustToCenter) {
            slidingPageDotParams.gravity = Gravity.CENTER;
        }
        addView(dotContainer, slidingPageDotParams);
        a.recycle();
    }

    /**
     * With more pages than fit, the window keeps up to four dots left of the selection and one to
     * its right, with rightIndex at least 5, or exactly the selection on the last page. For
     * pageCount 10: selection 7 gives 3..8, selection 2 gives 0..5, and selection 9 gives 5..9.
     */
    public final void computeDisplayRange(int selectedIndex) {
        int displayCount = maxDisplayDotCnt;
        int leftIndex = 0;
        int rightIndex = pageCount - 1;

        if (pageCount > displayCount) {
            if (selectedIndex > 4) {
                leftIndex = selectedIndex - 4;
            }
            rightIndex = selectedIndex < pageCount - 1 ? (selectedIndex < 5 ? 5 : selectedIndex + 1) : selectedIndex;
        }
        this.leftIndex = leftIndex;
        this.rightIndex = rightIndex;
    }

    public final ImageView getDotImage(int position) {
        DotHolder holder = dotHolders.get(position);
        return holder != null ? holder.dotImage : null;
    }

    public final void applyDotStyle(ImageView imageView, float width, float alpha) {
        if (imageView == null) return;

        // A negative alpha leaves alpha unchanged, which the size-only animation frames rely on.
        if (alpha >= 0) {
            imageView.setAlpha(alpha);
        }
        // The cast holds because bindDotView always places the image in a FrameLayout wrapper.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        params.width = params.height = (int) width;
        imageView.setLayoutParams(params);
    }

    public final void addDotView(int index) {
        // Every page gets a cell, so a child's index in dotContainer equals its page index, which
        // bindDotView and the leftIndex*dotContainerSize scroll rely on.
        FrameLayout dotContainerWrapper = new FrameLayout(context);
        LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(
                (int) dotContainerSize, (int) dotContainerSize);
        dotContainer.addView(dotContainerWrapper, wrapperParams);

        // Cells more than two beyond the window stay empty and invisible; the same two-cell margin
        // is used in recycleDotViews.
        if (index < leftIndex - 2 || index > rightIndex + 2) {
            dotContainerWrapper.setVisibility(View.INVISIBLE);
        } else {
            bindDotView(index);
        }

    }

    public final void bindDotView(int index) {
        // Out-of-range indices are ignored, so callers may pass padded indices freely.
        if (index < 0 || index > pageCount - 1) {
            return;
        }

        clearPendingState();

        ViewGroup wrapperCtn = (ViewGroup) dotContainer.getChildAt(index);
        DotHolder holder = null;
        // A pooled holder is pointed at this cell; its image was detached when it was released, so
        // the empty-cell path below re-adds it.
        if (!recycledHolders.isEmpty()) {
            holder = recycledHolders.poll();
            if (holder != null) {
                holder.container = wrapperCtn;
            }
        }
        if (holder == null) {
            holder = new DotHolder(wrapperCtn);
        }
        dotHolders.put(index, holder);
        holder.container.setVisibility(View.VISIBLE);

        // An empty cell receives the holder's image, or a new one with the drawable chosen by
        // darkMode; a filled cell's existing image is adopted instead.
        if (holder.container.getChildCount() == 0) {
            if (holder.dotImage == null) {
                ImageView imageView = new ImageView(context);
                imageView.setImageDrawable(context.getResources().getDrawable(darkMode ? 2131232768 : 2131232767));
                holder.dotImage = imageView;
            }
            FrameLayout.LayoutParams ivParams = new FrameLayout.LayoutParams((int) dotContainerSize, (int) dotContainerSize); // 将大小设置为14dp
            ivParams.gravity = Gravity.CENTER;

            holder.container.addView(holder.dotImage, ivParams);
        } else {
            holder.dotImage = (ImageView) holder.container.getChildAt(0);
        }
    }

    public final void shiftDisplayRange(boolean toRight, int delta) {
        int[] newRange = computeRange(leftIndex, rightIndex, toRight, delta);
        leftIndex = newRange[0];
        rightIndex = newRange[1];
    }

    /** Shows the dots of pageCount pages with the dot at selectedIndex selected. */
    public void setup(int pageCount, int selectedIndex) {
        bindPages(pageCount, selectedIndex);
    }

    public void bindPages(int pageCount, int defaultIndex) {
        this.pageCount = pageCount;
        // A single page builds no dots, and updateSelectedDot returns at once for it.
        if (pageCount == 1) {
            return;
        }

        computeDisplayRange(defaultIndex);
        // A full rebuild discards every cell and bound holder; the recycled pool is kept.
        dotContainer.removeAllViews();
        dotHolders.clear();
        for (int i = 0; i < pageCount; i++) {
            addDotView(i);
        }
        this.selectedIndex = defaultIndex;

        AppLogger.i("SlidingPageDot", "bindSlidingPageDot leftIndex is %s, selectedIndex is: %s, rightIndex is: %s, pageCount: %s", leftIndex, selectedIndex, rightIndex, pageCount);

        refreshDotStyle();

    }

    public final void refreshDotStyle() {
        // Selected dot is full and opaque; the first and last pages are full but faint; other dots
        // at or beyond a window edge are small; the rest are full and faint. For window 3..8,
        // selection 7 and pageCount 10, dots 1 to 3 and 8 are small, 4 to 6 are full, and 9 is
        // full as the last page.
        for (int i = 0; i < dotHolders.size(); i++) {
            DotHolder holder = dotHolders.valueAt(i);
            int position = dotHolders.keyAt(i);
            ImageView image = holder.dotImage;
            if (image != null) {
                String dotInfoMsg = "";
                holder.container.setVisibility(View.VISIBLE);
                if (selectedIndex == position) {
                    dotInfoMsg += " select:" + position;
                    applyDotStyle(image, dotWidth, selectedAlpha);
                } else if (position == 0 || position == pageCount - 1) {
                    dotInfoMsg += " normal:" + position;
                    applyDotStyle(image, dotWidth, idleAlpha);
                } else {
                    if (position <= leftIndex) {
                        dotInfoMsg += " small:" + position;
                        applyDotStyle(image, scaleWidth, idleAlpha);
                    } else if (position >= rightIndex) {
                        dotInfoMsg += " small:" + position;
                        applyDotStyle(image, scaleWidth, idleAlpha);
                    } else {
                        dotInfoMsg += " normal:" + position;
                        applyDotStyle(image, dotWidth, idleAlpha);
                    }
                }
            }
        }
        clearPendingState();

        // Posting defers the scroll until the new or resized cells have been laid out.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(leftIndex * (int) dotContainerSize, 0);
            }
        });

    }

    /** The detail page's names: the dots for the count of books, and a move between two of them. */
    public void setCount(int pageCount, int defaultIndex) {
        bindPages(pageCount, defaultIndex);
    }

    public void onPageScrolled(int oldIndex, int newIndex) {
        updateSelectedDot(oldIndex, newIndex);
    }

    public void updateSelectedDot(int oldIndex, int newIndex) {
        if (pageCount == 1) {
            return;
        }
        // Ignores a negative old index, no movement, or a repeat of the current selection.
        if (oldIndex <= -1 || oldIndex == newIndex || newIndex == selectedIndex) {
            return;
        }
        boolean slideToNext = newIndex > oldIndex;
        // Moves past either end are ignored.
        if (slideToNext && oldIndex == pageCount - 1 || !slideToNext && oldIndex == 0) {
            return;
        }
        AppLogger.i("SlidingPageDot", "updateToNextDotPage->slideToNext：" + slideToNext + " pre：" + oldIndex + " cur：" + newIndex);

        // Running fades stop before new ones start: the fade-in is cancelled, and the fade-out is
        // ended so its dot lands at 0.1 alpha.
        if (fadeInAnimator != null && fadeInAnimator.isStarted()) {
            fadeInAnimator.cancel();
        }
        if (fadeOutAnimator != null && fadeOutAnimator.isStarted()) {
            fadeOutAnimator.end();
        }
        ImageView preImageView = getDotImage(oldIndex);
        ImageView curImageView = getDotImage(newIndex);

        if (preImageView != null) {
            fadeOutAnimator = ObjectAnimator.ofFloat(preImageView, "alpha", 1.0F, 0.1F);
            fadeOutAnimator.setDuration(120);
            fadeOutAnimator.setInterpolator(DEFAULT_INTERPOLATOR);
        }
        if (curImageView != null) {
            fadeInAnimator = ObjectAnimator.ofFloat(curImageView, "alpha", 0.1F, 1.0F);
            fadeInAnimator.setDuration(200);
            fadeInAnimator.setInterpolator(DEFAULT_INTERPOLATOR);

            fadeInAnimator.start();
            fadeOutAnimator.start();

            fadeOutAnimator.addListener(new DotFadeOutListener(this));
        }

        // With animation there are two cases in each direction. One is a step next to the edge
        // while more pages lie beyond, which moves the window one cell through scrollDotsAnimated.
        // The other is a jump of more than one that lands at or past the edge, which recycles
        // cells by deltaAbs and scrolls directly.
        int colDelta = newIndex - oldIndex;
        int deltaAbs = Math.abs(colDelta);
        if (slideToNext && allowAnim) {
            boolean switchCrossedRight = colDelta > 1 && newIndex >= rightIndex;
            // 回收左边端点dot，并在右边端点增加新的dot
            if (!switchCrossedRight && selectedIndex == rightIndex - 1 && rightIndex < pageCount - 1) {
                recycleDotViews(leftIndex, rightIndex, true, 1);
                scrollDotsAnimated(leftIndex, rightIndex, true);
                shiftDisplayRange(true, deltaAbs);
            }
            // 启动游标滚动动画
            if (switchCrossedRight) {
                recycleDotViews(leftIndex, rightIndex, true, deltaAbs);
                int fromLeftIdx = leftIndex;
                int fromRightIdx = rightIndex;
                // The scroll covers one cell fewer than the jump, so a jump of 3 scrolls two
                // cells.
                float deltaWidth = dotContainerSize * (deltaAbs - 1);

                BezierInterpolator animInterpolator = new BezierInterpolator(0.25, 0.1, 0.25, 0.1);

                ValueAnimator rightPopAnim = ValueAnimator.ofInt(getScrollX(), getScrollX() + (int) deltaWidth);
                rightPopAnim.setDuration(200);
                rightPopAnim.setInterpolator(animInterpolator);
                rightPopAnim.addUpdateListener(new RightScrollUpdateListener(this));

                ValueAnimator rightDotScaleAnim = ValueAnimator.ofFloat(0f, 1.0f);
                rightDotScaleAnim.setDuration(200);
                rightDotScaleAnim.setInterpolator(animInterpolator);
                rightDotScaleAnim.addUpdateListener(new RightDotScaleUpdateListener(this, fromRightIdx, fromLeftIdx));

                rightPopAnim.addListener(new RightScrollEndListener(this));

                rightDotScaleAnim.start();
                rightPopAnim.start();
                shiftDisplayRange(true, deltaAbs);
            }
        } else if (allowAnim) {
            // Moving back always scrolls exactly two cells, whatever the size of the jump.
            boolean switchCrossedLeft = slideToNext ? false : (oldIndex - newIndex > 1 && newIndex <= leftIndex);
            // 回收右边端点dot，并在左边端点增加新的dot
            if (!switchCrossedLeft && selectedIndex == leftIndex + 1 && leftIndex > 0) {
                recycleDotViews(leftIndex, rightIndex, false, 1);
                scrollDotsAnimated(leftIndex, rightIndex, false);
                shiftDisplayRange(false, deltaAbs);
            }
            // 启动游标滚动动画
            if (switchCrossedLeft) {
                recycleDotViews(leftIndex, rightIndex, false, deltaAbs);
                int fromLeftIdx = leftIndex;
                int fromRightIdx = rightIndex;
                float deltaWidth = dotContainerSize * 2.0F;

                BezierInterpolator animInterpolator = new BezierInterpolator(0.25, 0.1, 0.25, 0.1);

                ValueAnimator leftPushAnim = ValueAnimator.ofInt(getScrollX(), getScrollX() - (int) deltaWidth);
                leftPushAnim.setDuration(200);
                leftPushAnim.setInterpolator(animInterpolator);
                leftPushAnim.addUpdateListener(new LeftScrollUpdateListener(this));

                ValueAnimator leftDotScaleAnim = ValueAnimator.ofFloat(0f, 1.0f);
                leftDotScaleAnim.setDuration(200);
                leftDotScaleAnim.setInterpolator(animInterpolator);
                leftDotScaleAnim.addUpdateListener(new LeftDotScaleUpdateListener(this, fromLeftIdx, fromRightIdx));

                leftPushAnim.addListener(new LeftScrollEndListener(this));

                leftDotScaleAnim.start();
                leftPushAnim.start();
                shiftDisplayRange(false, deltaAbs);
            }
        } else {
            // Without animation the range shifts at once when the selection reaches or passes an edge.
            int shift = slideToNext ? newIndex - rightIndex + 1 : leftIndex - newIndex + 1;
            boolean canShift = slideToNext ? rightIndex < pageCount - 1 : leftIndex > 0;
            if (shift > 0 && canShift) {
                recycleDotViews(leftIndex, rightIndex, slideToNext, shift);
                shiftDisplayRange(slideToNext, shift);
                // Set before refreshDotStyle so the new dot is styled as selected.
                this.selectedIndex = newIndex;
                refreshDotStyle();
            }
        }
        // In the animated paths, the final refresh at the end of scrollDotsAnimated reads this
        // value after it has been stored here.
        this.selectedIndex = newIndex;
    }

    public Animator fadeOutAnimator;
    public Animator fadeInAnimator;

    public static final BezierInterpolator DEFAULT_INTERPOLATOR = new BezierInterpolator(0.25, 0.1, 0.25, 0.1);

    public final void scrollDotsAnimated(int left, int right, boolean slideToNext) {
        // No scroll is made when the window already touches the end it is moving toward.
        boolean blockScroll = (slideToNext && right >= pageCount) || (!slideToNext && left <= 0);
        if (blockScroll) {
            return;
        }

        float delta = slideToNext ? dotContainerSize : -dotContainerSize;

        BezierInterpolator interpolator = new BezierInterpolator(0.25, 0.1, 0.25, 0.1);

        ValueAnimator animScroll = ValueAnimator.ofInt(getScrollX(), getScrollX() + (int) delta);
        animScroll.setDuration(200);
        animScroll.setInterpolator(interpolator);
        animScroll.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int scrollX = (Integer) valueAnimator.getAnimatedValue();
                scrollTo(scrollX, 0);
            }
        });

        ValueAnimator animScale = ValueAnimator.ofFloat(0.0f, 1.0f);
        animScale.setDuration(200);
        animScale.setInterpolator(interpolator);
        animScale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                AppLogger.i("dotdebug", "onAnimationUpdate:" + ((Float) valueAnimator.getAnimatedValue()) + ", scaleWidth=" + scaleWidth + " intervalWidth=" + intervalWidth + " ,dotWidth=" + dotWidth);
                if (slideToNext) {
                    // As the value runs from 0 to 1, the dot at the entering edge grows from
                    // scaleWidth to dotWidth, and the dot next to the leaving edge shrinks by the
                    // same amount.
                    applyDotStyle(getDotImage(right), scaleWidth + intervalWidth * (float) valueAnimator.getAnimatedValue(), -1);
                    applyDotStyle(getDotImage(left + 1), dotWidth - intervalWidth * (float) valueAnimator.getAnimatedValue(), -1);
                } else {
                    applyDotStyle(getDotImage(left), scaleWidth + intervalWidth * (float) valueAnimator.getAnimatedValue(), -1);
                    applyDotStyle(getDotImage(right - 1), dotWidth - intervalWidth * (float) valueAnimator.getAnimatedValue(), -1);
                }
            }
        });

        animScroll.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Final sizes and alphas come from refreshDotStyle once the scroll ends, using the
                // already shifted window.
                refreshDotStyle();
            }
        });

        animScale.start();
        animScroll.start();
    }

    /**
     * Shifts both ends by delta, clamps them to 0..pageCount-1, and keeps the window
     * maxDisplayDotCnt wide at either end. With pageCount 10 and width 6, moving 3..8 right by 2
     * gives 5..10, then 4..9. Moving 2..7 left by 4 gives -2..3, then 0..5.
     */
    public final int[] computeRange(int begin, int last, boolean slideToNext, int delta) {
        if (slideToNext) {
            begin += delta;
            last += delta;
        } else {
            begin -= delta;
            last -= delta;
        }
        begin = Math.max(0, begin);
        last = Math.min(pageCount - 1, last);
        if (last == pageCount - 1) {
            begin = Math.min(begin, last - maxDisplayDotCnt + 1);
        }
        last = begin == 0 ? Math.max(last, maxDisplayDotCnt - 1) : last;
        return new int[]{begin, last};
    }

    public final void recycleDotViews(int begin, int last, boolean slideToNext, int delta) {
        int[] newRange = computeRange(begin, last, slideToNext, delta);
        int newBegin = newRange[0];
        int newLast = newRange[1];

        // Padding both ranges by two matches the margin of bound cells set in addDotView.
        begin -= 2;
        last += 2;
        newBegin -= 2;
        newLast += 2;

        int start;
        int end;
        int i, j;

        // Example: moving 3..8 to 4..9 pads them to 1..10 and 2..11. The new range is bound and
        // cell 1 is released.
        if (slideToNext) {
            // 向右滑动：回收旧范围中位于新范围左侧的dot
            start = begin;
            end = newBegin - 1;
            i = newBegin;
            j = newLast;
        } else {
            // 向左滑动：回收旧范围中位于新范围右侧的dot
            start = newLast + 1;
            end = last;
            i = newBegin;
            j = newLast;
        }
        // Binding runs before releasing, so holders freed in this call are not reused here. Cells
        // that are already bound get a fresh holder that adopts their existing image.
        while (i <= j) {
            bindDotView(i);
            i++;
        }
        while (start <= end) {
            if (start < 0 || start > pageCount - 1) {
                start++;
                continue;
            }
            clearPendingState();

            DotHolder holder = dotHolders.get(start);
            if (holder != null) {
                holder.container.setVisibility(View.INVISIBLE);
                // The image is detached so the pooled holder can carry it into another cell.
                if (holder.dotImage != null && holder.dotImage.getParent() != null) {
                    ((ViewGroup)holder.dotImage.getParent()).removeView(holder.dotImage);
                }
                holder.container = null;
                dotHolders.remove(start);
                if (recycledHolders.size() < 2) {
                    recycledHolders.offer(holder);
                }
            }
            start++;
        }
    }

    public final void clearPendingState() {
    }


    /**
     * Pairs a wrapper cell with the dot image shown in it; container is null while the holder sits
     * in the pool.
     */
    public static final class DotHolder {
        public ViewGroup container;
        public ImageView dotImage;

        public DotHolder(ViewGroup container) {
            this.container = container;
        }
    }
}
