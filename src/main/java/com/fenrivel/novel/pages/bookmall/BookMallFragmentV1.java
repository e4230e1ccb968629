/*
 * Concrete book mall fragment backed by FragmentBookmallV1Binding. Each getter the base classes
 * call for the app bar, containers, tab list, pager, scroll bar and search icon returns the
 * matching bound view, or null while no binding is set. The base classes then skip the setup for
 * any view that comes back null.
 */
package com.fenrivel.novel.pages.bookmall;

import e.books.reading.apps.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrivel.novel.pages.bookmall.widget.MallViewPager;
import com.fenrivel.novel.pages.bookmall.widget.TabListView;
import com.fenrivel.novel.platform.baseres.widget.ThreeColorBlockWaterFlowScrollbar;
import com.fenrivel.novel.widget.FixAppBarLayout;
import com.fenrivel.novel.widget.TextScrollView;

import e.books.reading.apps.databinding.FragmentBookmallV1Binding;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BookMallFragmentV1 extends AbsBookMallSearchOptFragment<FragmentBookmallV1Binding> {
    /**
     * This class's own view cache, kept apart from the parent's viewCache2; it is emptied in
     * clearViewCache and again in onDestroyView.
     */
    public Map<Integer, View> bookMallViewCache;

    public BookMallFragmentV1() {
        bookMallViewCache = new LinkedHashMap<>();
    }

    @Override
    public void clearViewCache() {
        this.bookMallViewCache.clear();
    }

    /**
     * Returning the bound app bar lets AbsBookMallSearchOptFragment.initViews attach its state
     * listener; null makes it skip that setup.
     */
    @Override
    public FixAppBarLayout getAppBar() {
        FragmentBookmallV1Binding binding = this.binding;
        return binding != null ? binding.appBarLayout : null;
    }

    /**
     * Supplies the container that onExtraInit fills with the chat bot's bottom view;
     * getTopContainer below does the same for the top view.
     */
    @Override
    public LinearLayout getBottomContainer() {
        FragmentBookmallV1Binding binding = this.binding;
        return binding != null ? binding.bottomContainer : null;
    }

    @Override
    public ThreeColorBlockWaterFlowScrollbar getFlowScrollbar() {
        FragmentBookmallV1Binding binding = this.binding;
        return binding != null ? binding.flowScrollbar : null;
    }

    @Override
    public ViewGroup getRefreshContainer() {
        FragmentBookmallV1Binding binding = this.binding;
        return binding != null ? binding.contentContainer : null;
    }

    @Override
    public ImageView getSearchIcon() {
        FragmentBookmallV1Binding binding = this.binding;
        return binding != null ? binding.searchIcon : null;
    }

    /**
     * Uses contentContainer, the same view that getRefreshContainer returns.
     */
    @Override
    public ViewGroup getSearchBarContainer() {
        FragmentBookmallV1Binding binding = this.binding;
        return binding != null ? binding.contentContainer : null;
    }

    @Override
    public TabListView getTabListView() {
        FragmentBookmallV1Binding binding = this.binding;
        return binding != null ? binding.tabListView : null;
    }

    @Override
    public TextScrollView getTextScrollView() {
        FragmentBookmallV1Binding binding = this.binding;
        return binding != null ? binding.textScrollView : null;
    }

    @Override
    public LinearLayout getTopContainer() {
        FragmentBookmallV1Binding binding = this.binding;
        return binding != null ? binding.topContainer : null;
    }

    @Override
    public MallViewPager getViewPager() {
        FragmentBookmallV1Binding binding = this.binding;
        return binding != null ? binding.viewPager : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.bookMallViewCache.clear();
    }

    /**
     * Layout whose views the binding getters above expose.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bookmall_v1;
    }
}
