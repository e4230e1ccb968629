/*
 * Adjusts the bottom margins of the vertical tab strip and the category pager when the
 * continue-reading bottom bar reports a padding change. MainCategoryDetailFragment.initView
 * registers it and passes in the layout params it captured there. Each callback changes those same
 * params objects and applies them again.
 */
package com.fenrivel.novel.pages.library.category;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.novel.feature.continueread.BottomBarListener;
import app.common.view.ext.ViewUtils;

import com.fenrivel.baselib.widget.tab.verticaltab.VerticalSlidingTabLayout;

import e.books.reading.apps.databinding.FragmentMainCategoryDetailBinding;

public final class BottomMarginListener implements BottomBarListener {

    public final ConstraintLayout.LayoutParams bottomParams;
    public final VerticalSlidingTabLayout tabLayout;
    public final MainCategoryDetailFragment fragment;
    public final ViewGroup.MarginLayoutParams pagerParams;

    @Override
    public void onBottomPaddingChanged(boolean z) {
        // When z is true the tab strip sits 64dp above the bottom, otherwise 16dp; the conversion
        // uses the tab layout's context.
        float f = z ? 64.0F : 16.0F;
        bottomParams.bottomMargin = ViewUtils.dp2px(tabLayout.getContext(), f);
        // The params must be set again so the view lays itself out anew; changing bottomMargin
        // alone does not move it.
        tabLayout.setLayoutParams(bottomParams);

        // The pager gets 8dp of bottom margin only while z is true, and none otherwise.
        int i = z ? ViewUtils.dp2px(tabLayout.getContext(), 8.0F) : 0;

        FragmentMainCategoryDetailBinding fragmentMainCategoryDetailBinding = this.fragment.mBinding;
        // The pager update goes through the fragment's current binding, so it is skipped once that
        // binding is null. pagerParams is null when the pager's params were not
        // MarginLayoutParams.
        if (fragmentMainCategoryDetailBinding != null) {
            ViewGroup viewGroup = fragmentMainCategoryDetailBinding.viewPager;
            if (viewGroup != null) {
                ViewGroup.MarginLayoutParams margin = pagerParams;
                if (margin != null) {
                    margin.bottomMargin = i;
                    viewGroup.setLayoutParams(margin);
                }
            }
        }
    }

    public BottomMarginListener(ConstraintLayout.LayoutParams bottomParams, VerticalSlidingTabLayout tabLayout,
            MainCategoryDetailFragment fragment, ViewGroup.MarginLayoutParams pagerParams) {
        this.bottomParams = bottomParams;
        this.tabLayout = tabLayout;
        this.fragment = fragment;
        this.pagerParams = pagerParams;
    }
}
