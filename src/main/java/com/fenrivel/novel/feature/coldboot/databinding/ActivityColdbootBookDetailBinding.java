/*
 * Holds typed references to the views of the cold boot book detail layout, so code reaches them as
 * fields instead of through findViewById. The concrete binding calls the constructor with the
 * views it found, in the declared parameter order. The fields are final, so they never change
 * after that.
 */
package com.fenrivel.novel.feature.coldboot.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.novel.feature.coldboot.bookdetail.widget.ClodBootBookDetailScrollView;
import com.fenrivel.novel.feature.coldboot.bookdetail.widget.ClodBootDetailSlideBannerView;
import com.fenrivel.novel.pages.detail.widget.SlidingPageDot;
import com.fenrivel.novel.pages.detail.widget.SlidingViewPager;

/**
 * Typed view references for the cold-boot book detail layout. Every field is assigned once in the
 * constructor; headerContent is the cover strip area of the header (slidingBookLayout).
 */
public abstract class ActivityColdbootBookDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final View bottomBg;
    @NonNull
    public final ImageView ivBackToTop;
    @NonNull
    public final ImageView ivBookshelf;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivHeaderBg;
    @NonNull
    public final ImageView ivHeaderFg;
    @NonNull
    public final ImageView ivSearchAndTtsBtn;
    @NonNull
    public final FrameLayout layoutBackToTop;
    @NonNull
    public final ConstraintLayout layoutBtn;
    @NonNull
    public final ConstraintLayout layoutHeader;
    @NonNull
    public final ClodBootBookDetailScrollView scrollView;
    @NonNull
    public final RelativeLayout scrollContent;
    @NonNull
    public final ClodBootDetailSlideBannerView slidingBook;
    @NonNull
    public final ConstraintLayout slidingBookLayout;
    @NonNull
    public final SlidingPageDot slidingPageDot;
    @NonNull
    public final SlidingViewPager slidingViewPager;
    @NonNull
    public final TextView tvBookName;
    @NonNull
    public final TextView tvConfigTitle;
    @NonNull
    public final TextView tvReadBtn;
    @NonNull
    public final View headerContent;

    /**
     * Arguments are positional, and many share a type: six ImageViews, four ConstraintLayouts and
     * three TextViews. Swapping two of the same type still compiles but puts the wrong view in a
     * field.
     */
    public ActivityColdbootBookDetailBinding(Object obj, View view, int i, ConstraintLayout clRoot, View bottomBg,
            ImageView ivBackToTop, ImageView ivBookshelf, ImageView ivClose, ImageView ivHeaderBg, ImageView ivHeaderFg,
            ImageView ivSearchAndTtsBtn, FrameLayout layoutBackToTop, ConstraintLayout layoutBtn, ConstraintLayout layoutHeader,
            ClodBootBookDetailScrollView scrollView, RelativeLayout scrollContent, ClodBootDetailSlideBannerView slidingBook,
            ConstraintLayout slidingBookLayout, SlidingPageDot slidingPageDot, SlidingViewPager slidingViewPager,
            TextView tvBookName, TextView tvConfigTitle, TextView tvReadBtn) {
        // ViewDataBinding takes the binding component, the root view and the count of observed
        // local fields; the root is then returned by getRoot().
        super(obj, view, i);
        this.clRoot = clRoot;
        this.bottomBg = bottomBg;
        this.ivBackToTop = ivBackToTop;
        this.ivBookshelf = ivBookshelf;
        this.ivClose = ivClose;
        this.ivHeaderBg = ivHeaderBg;
        this.ivHeaderFg = ivHeaderFg;
        this.ivSearchAndTtsBtn = ivSearchAndTtsBtn;
        this.layoutBackToTop = layoutBackToTop;
        this.layoutBtn = layoutBtn;
        this.layoutHeader = layoutHeader;
        this.scrollView = scrollView;
        this.scrollContent = scrollContent;
        this.slidingBook = slidingBook;
        this.slidingBookLayout = slidingBookLayout;
        this.slidingPageDot = slidingPageDot;
        this.slidingViewPager = slidingViewPager;
        this.tvBookName = tvBookName;
        this.tvConfigTitle = tvConfigTitle;
        this.tvReadBtn = tvReadBtn;
        // headerContent and slidingBookLayout are the same object, so a change made through either
        // one, such as visibility or padding, shows on both. The alias is typed View, so only View
        // methods are reachable through it.
        this.headerContent = slidingBookLayout;
    }
}
