/*
 * Sign-in screen for users who already have an account, built on `LoginWithoutAccountFragment` by
 * overriding its hooks. It replaces titles, descriptions and the top image, turns off
 * sign-up-first and one-tap, and returns its own type labels. When Twitter login is open it swaps
 * the more-login button for the Twitter button. Email login opens the configured schema and
 * reports a click. `showLoginWithAccount` switches the host `LoginActivity` back to the no-account
 * fragment through a fragment transaction, creating that fragment on first use.
 */
package com.fenrivel.novel.pages.mine;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.fenrivel.novel.config.ISettingConfig;

import e.books.reading.apps.databinding.FragmentLoginTopViewNormalBinding;

import app.core.common.event.ReportArgs;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import app.core.common.util.ViewVisibility;
import app.core.feature.router.BookReportHelper;
import app.core.feature.settings.SettingsManager;
import app.support.ui.helper.ViewUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LoginWithAccountFragment extends LoginWithoutAccountFragment {

    /**
     * Cleared when the view is destroyed so cached views do not outlive their layout.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public Boolean isSignUpFirst() {
        return Boolean.valueOf(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void initViews(){
        super.initViews();
        // Runs after the superclass set up the views, so these visibility changes override its
        // defaults.
        if (ISettingConfig.IMPL.isTwitterLoginOpen()) {
            ViewVisibility.hide(binding.moreLoginButton);
            ViewVisibility.show(binding.twitterLoginButton);
        }
        binding.descriptionView.setText(2131888215);
        binding.titleView.setText(2131888296);
    }

    @Override
    public void startEmailLogin() {
        EventParams eventParams = ViewUtils.getEventParams(this.getContext());
        // Falls back to a new empty `EventParams` when the host has none, so `openUrl` always gets
        // params.
        EventParams params = eventParams == null ? new EventParams() : eventParams;
        BookReportHelper.openUrl(BookReportHelper.INSTANCE, this.getContext(), SettingsManager.getInstance().getConfig().getEmailLoginSchema(), params, null, false, 24);
        // The click is reported with "email" as the type and "log_in" as the page type.
        ReportArgs args = new ReportArgs();
        args.put("enter_from", enterFrom);
        args.put("type", "email");
        args.put("screen_size", "all");
        if ("log_in".length() != 0) {
            args.put("page_type", "log_in");
        }
        EventReporter.report("create_type_click", args);
    }

    @Override
    public void updateTopView(FragmentLoginTopViewNormalBinding binding) {
        super.updateTopView(binding);
        binding.titleText.setText(this.getString(2131888273));
        binding.descriptionText.setText(this.getString(2131888276));
        binding.topImage.setImageResource(2131231524);
    }

    @Override
    public String getLogInType() {
        return "create_account";
    }

    @Override
    public String getCreateAccountType() {
        return "log_in";
    }

    @Override
    public boolean isOneTapLoginEnabled() {
        // One-tap login is turned off on this screen.
        return false;
    }

    @Override
    public void showLoginWithAccount() {
        FragmentActivity activity = getActivity();
        LoginActivity loginActivity;
        // Does nothing unless the host is a `LoginActivity`, since the switch needs its fragment
        // fields.
        if (activity instanceof LoginActivity) {
            loginActivity = (LoginActivity) activity;
        } else {
            loginActivity = null;
        }
        if (loginActivity != null) {
            FragmentTransaction transaction = loginActivity.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(2130772033, 2130772034);
            Fragment fragment = loginActivity.currentFragment;
            // On the first switch, a new `LoginWithoutAccountFragment` is added to the container
            // and stored in `currentFragment`; later switches only show the stored instance.
            if (fragment == null) {
                transaction.add(2131362948, loginActivity.currentFragment = new LoginWithoutAccountFragment());
            } else {
                transaction.show(fragment);
                transaction.hide(loginActivity.accountFragment);
            }
            // The account fragment is hidden whenever it exists, then the switch is committed with
            // the custom animations set above.
            LoginWithAccountFragment withAccountFragment = loginActivity.accountFragment;
            if (withAccountFragment != null) {
                transaction.hide(withAccountFragment);
            }
            transaction.commit();
        }
    }
}
