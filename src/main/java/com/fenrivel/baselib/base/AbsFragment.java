/*
 * A Fragment base that builds its view through onCreateContent. It registers itself on the message
 * bus between onCreate and onDestroy when needEventBus says so. Lifecycle, hidden and user-visible
 * changes become single onVisible and onInvisible calls. It also keeps its own copy of the
 * activity's report fields and offers the back key to the page through several alias methods.
 */
package com.fenrivel.baselib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fenrivel.baselib.report.PageRecorder;
import com.ss.android.messagebus.BusProvider;

import app.core.base.event.PageVisibilityHelper;

/**
 * The base of the app's fragments: the content view comes from onCreateContent (or
 * onCreateContentView), the page tells onVisible/onInvisible and its visibility listeners when it
 * comes into view or leaves it, and the back key is offered to the page first.
 */
public abstract class AbsFragment extends Fragment {
    public View contentView;
    private PageRecorder pageRecorder;
    /**
     * Holds the last visibility given, so setPageVisible can tell a real change from a repeat.
     */
    public final PageVisibilityHelper visibilityHelper = new PageVisibilityHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // needEventBus is read again in onDestroy and must give the same answer there, so the page
        // unregisters exactly when it registered.
        if (needEventBus()) {
            BusProvider.register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so the page can reach its root view. It is null when onCreateContent returns none,
        // and onDestroyView clears it.
        contentView = onCreateContent(inflater, container, savedInstanceState);
        return contentView;
    }

    public View onCreateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an override, the fragment has no view.
        return null;
    }

    /**
     * The report fields of this page: those its activity was opened with, kept by the page so
     * that what it adds stays for later reports.
     */
    public PageRecorder getFragmentPageRecorder() {
        // Built on the first call from the activity's recorder as it is at that moment. Later
        // calls return the same object and do not read the activity's recorder again.
        if (pageRecorder == null) {
            PageRecorder opened = PageRecorder.from(getActivity());
            pageRecorder = new PageRecorder();
            // When the activity has no recorder, the page starts from a new recorder with nothing
            // copied into it.
            if (opened != null) {
                pageRecorder.extraInfo.putAll(opened.extraInfo);
                pageRecorder.params.putAll(opened.params);
            }
        }
        return pageRecorder;
    }

    /** The view model of the given class that belongs to this page. */
    public <VM extends ViewModel> VM getViewModel(Class<VM> modelClass) {
        // Scoped to this fragment, so repeated calls return the same instance while the fragment's
        // view model store lives.
        return new ViewModelProvider(this).get(modelClass);
    }

    /** Whether the page registers itself on the message bus for its @Subscriber methods. */
    public boolean needEventBus() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks all three conditions, so a page that is hidden, or whose hint is false, stays
        // invisible on resume.
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing forces the page invisible without checking the other conditions.
        setPageVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @SuppressWarnings("deprecation")
    private void updateVisibility() {
        // The page is visible only when it is resumed, not hidden, and its user visible hint is
        // true. For example, calling show() on a resumed hidden page runs onHiddenChanged, which
        // fires onVisible once.
        setPageVisible(isResumed() && !isHidden() && getUserVisibleHint());
    }

    private void setPageVisible(boolean visible) {
        // Repeats are dropped, so onVisible and onInvisible run only when the visibility actually
        // changes.
        if (visibilityHelper.isVisible() == visible) {
            return;
        }
        visibilityHelper.setVisible(visible);
        if (visible) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /** The page came into view. */
    public void onVisible() {
    }

    /** The page left the view. */
    public void onInvisible() {
    }

    public boolean isPageVisible() {
        return visibilityHelper.isVisible();
    }

    /** The page is added and has its view. */
    public boolean isPageActive() {
        return isAdded() && !isRemoving() && getView() != null;
    }

    /** The page is added to an activity that is not finishing. */
    public boolean isPageAlive() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    /** The page's context, or the application's once the page is detached. */
    public android.content.Context getSafeContext() {
        android.content.Context context = getContext();
        return context != null ? context : com.fenrivel.baselib.base.BaseApplication.getAppContext();
    }

    /** Whether the page leaves room for the system navigation bar; kept for the host to read. */
    public boolean hasNavigationBar = true;

    public void setHasNavigationBar(boolean hasNavigationBar) {
        this.hasNavigationBar = hasNavigationBar;
    }

    /** Returns true when the page took the back key. */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * This alias and interceptBackPress both return whatever onBackPressed returns, so overriding
     * onBackPressed covers all three.
     */
    public boolean handleBackPressed() {
        return onBackPressed();
    }

    public boolean interceptBackPress() {
        return onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment does not hold the old view between onDestroyView and a new
        // onCreateView.
        contentView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (needEventBus()) {
            BusProvider.unregister(this);
        }
    }
}
