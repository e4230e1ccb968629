/*
 * Base for the pages behind the main tabs, with hooks that subclasses override. initViews runs the
 * superclass setup and then calls bindSearchBar, onExtraInit and initWebView, in that order.
 * initObservers adds observeViewModel, and each resume calls onFragmentShow. The name and flag
 * methods return neutral defaults (empty names, tab bar shown, not a tab fragment) until a page
 * overrides them.
 */
package com.fenrivel.novel.pages.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.novel.base.view.fountain.AbsViewFountainFragment;

import app.core.base.event.PageVisibilityHelper;

/**
 * A page shown by one of the main tabs. It sets up its search bar and extra views with its
 * views, and observes its view model with its observers.
 */
public abstract class AbsMainFragment<T extends ViewBinding> extends AbsViewFountainFragment<T> {
    /** The page's visibility, which rows of the page follow. */
    public final PageVisibilityHelper pageVisibility = visibilityHelper;

    public AbsMainFragment() {
    }

    /** Kotlin default-argument form of the constructor; the flag is not used by the main pages. */
    public AbsMainFragment(boolean flag, int mask) {
    }

    /** The report name of the page's current sub-tab. */
    public String getTabName() {
        return "";
    }

    public String getPageName() {
        return "";
    }

    public boolean shouldShowTabBar() {
        return true;
    }

    public boolean isFragmentVisible() {
        return isPageVisible();
    }

    /**
     * Each call builds a ViewModelProvider on this fragment, so a given class always resolves to
     * the same fragment-scoped instance, which is kept across configuration changes.
     */
    public <VM extends ViewModel> VM getViewModel(Class<VM> type) {
        return new ViewModelProvider(this).get(type);
    }

    @Override
    public void initViews() {
        // Subclasses that override the hooks can rely on the superclass views being set up first,
        // and on the search bar being bound before the extra views and the web view.
        super.initViews();
        bindSearchBar();
        onExtraInit();
        initWebView();
    }

    /** Sets up the page's web view, if it has one. */
    public void initWebView() {
    }

    /** The page's name in reports. */
    public String getLogContextParams() {
        return "";
    }

    /** Whether the page is a main tab of its own rather than a part of another page. */
    public boolean isTabFragment() {
        return false;
    }

    /** The entrance the page was opened from ("enter_from" of its arguments, as text or EnterFromParams). */
    public String getEnterFrom() {
        // Null arguments or a missing key give null. An EnterFromParams gives its enterFrom field,
        // a String is returned as is, and any other type also gives null.
        Object value = getArguments() != null ? getArguments().get("enter_from") : null;
        if (value instanceof lib.novel.base.report.EnterFromParams) {
            return ((lib.novel.base.report.EnterFromParams) value).enterFrom;
        }
        return value instanceof String ? (String) value : null;
    }

    @Override
    public void onResumed() {
        super.onResumed();
        onFragmentShow();
    }

    /** The tab's page is shown again (each resume), whether or not it is the tab in view. */
    public void onFragmentShow() {
    }

    @Override
    public void initObservers() {
        super.initObservers();
        observeViewModel();
    }

    public void observeViewModel() {
    }

    public void bindSearchBar() {
    }

    /** Hook for views other features add to the page. */
    public void onExtraInit() {
    }

    /** The user's state changed; a null argument means that part did not change. */
    public void onUserStateChanged(Boolean tabsChanged, Boolean forceRefresh, Boolean privilegeChanged, Boolean userInfoChanged,
            Boolean showPrivilegeDialog, boolean loginChanged, boolean vipChanged, Boolean regionChanged, boolean fromNetwork) {
    }
}
