/*
 * Gives fragments the coin handling of GoldCoinActivity, attaching to and detaching from the
 * hosting activity, plus three empty hooks driven by the base fragment's set-up. initView calls
 * finishIfNoBookCell then bindData, and initObserver calls observeData; subclasses override only
 * what they need. createViewModel returns a ViewModel scoped to this fragment.
 */
package com.fenrivel.novel.pages.referral.floatview;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.novel.feature.ug.luckycat.lite.ILuckyCatLiteService;

import lib.novel.app.service.ServiceManager;

/**
 * A page that may carry the floating gold coin of the rewards while it is shown. Its set-up runs
 * in this order: the page closes itself when it has nothing to show, then binds its data, then
 * observes what loads later.
 */
public abstract class GoldCoinFragment<T extends ViewBinding> extends MBaseFragment<T> {

    /** Whether the floating gold coin shows over this page. */
    public boolean shouldShowCoin() {
        return false;
    }

    public <VM extends ViewModel> VM createViewModel(Class<VM> modelClass) {
        // Scoped to this fragment: the same instance comes back for the same class while the
        // fragment's ViewModelStore lives, across configuration changes too.
        return new ViewModelProvider(this).get(modelClass);
    }

    public void finishIfNoBookCell() {
    }

    public void bindData() {
    }

    public void observeData() {
    }

    @Override
    public void initView() {
        finishIfNoBookCell();
        bindData();
    }

    @Override
    public void initObserver() {
        observeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getActivity is null when the fragment is not attached; then the coin is neither attached
        // here nor detached in onPause.
        if (shouldShowCoin() && getActivity() != null) {
            ServiceManager.getService(ILuckyCatLiteService.class).getFloatWidget().attach(getActivity(), null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (shouldShowCoin() && getActivity() != null) {
            ServiceManager.getService(ILuckyCatLiteService.class).getFloatWidget().detach(getActivity());
        }
    }
}
