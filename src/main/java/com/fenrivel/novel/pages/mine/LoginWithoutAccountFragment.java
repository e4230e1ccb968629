/*
 * Builds the sign-in choice screen shown before the user picks an account. onCreateContent
 * inflates the layout, reads the entry source and the migration flag from the page recorder, then
 * calls initViews to hide buttons by setting, wire each provider button and report an entry event.
 * Button clicks start a provider sign-in or route and report a "create_type_click" event using
 * enterFrom as read at click time. The header comes from a view stub whose inflate listener
 * receives this fragment, and updateTopView sizes its title, logo and image for the screen. The
 * back button, back press and a broadcast all close the host activity.
 */
package com.fenrivel.novel.pages.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;
import com.fenrivel.novel.config.ISettingConfig;
import com.fenrivel.novel.user.UserMigrationManager;

import e.books.reading.apps.databinding.FragmentLoginTopViewNormalBinding;
import e.books.reading.apps.databinding.FragmentLoginV420Binding;

import core.lib.router.RouteRequest;
import core.lib.router.Router;
import core.novel.app.account.AccountManager;
import core.novel.app.account.ThirdPartyLoginManager;
import core.novel.app.account.onetap.OneTapLoginManager;
import core.novel.app.agreement.AgreementTextHelper;
import core.novel.app.config.AppConfigManager;
import core.novel.app.navigation.PageNavigator;
import core.novel.app.pages.mine.LogInClickConsumer;
import core.novel.app.pages.mine.OneTapLoginTask;
import core.novel.app.pages.mine.TiktokLoginClickListener;
import core.novel.app.pages.mine.TopViewInflateListener;
import core.novel.base.event.EventArgs;
import core.novel.base.region.RegionManager;
import com.fenrivel.baselib.report.PageRecorder;
import core.novel.base.report.ReportManager;
import core.novel.base.task.TaskManager;
import core.novel.base.util.LogWrapper;
import core.novel.base.util.RxViewUtils;
import app.core.base.util.ScreenUtils;
import core.shared.ui.util.UiUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * The small public getters below are read through calls rather than inlined, so a subclass can
 * override them to change event page types, the sign-up-first extra and whether the one-tap prompt
 * is tried.
 */
public class LoginWithoutAccountFragment extends AbsFragment {
    /**
     * Log tag used by updateTopView.
     */
    public static final String TAG = LoginWithoutAccountFragment.class.getSimpleName();
    /**
     * Null until onCreateContent inflates the layout; initViews and every click handler
     * dereference it, so they must not run before that.
     */
    public FragmentLoginV420Binding binding;
    /**
     * Stays "my" when no page recorder is found; otherwise onCreateContent replaces it with the
     * recorder's "enter_from", which becomes "" when that key is absent.
     */
    public String enterFrom = "my";
    /**
     * Closes the host activity when the "action_mine_login_account" broadcast arrives; onDestroy
     * unregisters it.
     */
    public final AbsBroadcastReceiver loginReceiver = new AbsBroadcastReceiver("action_mine_login_account") {
        @Override
        public void onReceive(Context context, Intent intent, String action) {
            if ("action_mine_login_account".equals(action)) {
                Activity activity = getActivity();
                // A finishing or destroyed activity is skipped so finish is not requested on a
                // host already going away.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.finish();
                }
            }
        }
    };

    /**
     * Constant page type passed to the log-in click consumer via this fragment; subclasses may
     * return another value.
     */
    public String getLogInType() {
        return "log_in";
    }

    /**
     * Non-empty here, so every event built in this class that checks it gets a "page_type" key; an
     * override returning null or "" drops that key.
     */
    public String getCreateAccountType() {
        return "create_account";
    }

    /**
     * Sent as the "bundle_is_sign_up_first" extra when the phone route opens.
     */
    public Boolean isSignUpFirst() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        this.loginReceiver.unregister();
        // A sign-in page closed without a sign-in leaves no migration waiting for a later sign-in.
        if (!AccountManager.getInstance().isLoggedIn()) {
            UserMigrationManager.companion.getManager().setPendingProfileUpdate(false);
        }
        super.onDestroy();
    }

    /**
     * Switches the host to the account sign-in fragment, creating and adding it only the first
     * time and just showing it afterwards. The cast requires the host to be a LoginActivity.
     */
    public void showLoginWithAccount() {
        LoginActivity loginActivity = (LoginActivity) getActivity();
        if (loginActivity != null) {
            FragmentTransaction beginTransaction = loginActivity.getSupportFragmentManager().beginTransaction();
            // Custom animations apply only to operations added after this call, so they must be
            // set before the add or show below.
            beginTransaction.setCustomAnimations(2130772033, 2130772034);
            if (loginActivity.accountFragment == null) {
                loginActivity.accountFragment = new LoginWithAccountFragment();
                beginTransaction.add(2131362948, loginActivity.accountFragment);
            } else {
                beginTransaction.show(loginActivity.accountFragment);
            }
            Fragment fragment = loginActivity.currentFragment;
            if (fragment != null) {
                beginTransaction.hide(fragment);
            }
            // commit schedules the transaction; the fragments change on a later main-thread pass,
            // not before this method returns.
            beginTransaction.commit();
        }
    }

    /**
     * Opens the email sign-in page from the configured schema, then reports the click.
     */
    public void startEmailLogin() {
        boolean isEmpty;
        PageRecorder recorder = UiUtils.getPageRecorder(getContext());
        if (recorder == null) {
            // A fresh recorder keeps openUrl from receiving null when the context carries none.
            recorder = new PageRecorder();
        }
        PageNavigator pageNavigator = PageNavigator.INSTANCE;
        // Mask 24 keeps the default values of the last two arguments
        PageNavigator.openUrl(pageNavigator, getContext(), AppConfigManager.getInstance().getConfig().getEmailLoginSchema(), recorder, null, false, 24);
        String from = this.enterFrom;
        String createAccountType = getCreateAccountType();
        EventArgs eventArgs = new EventArgs();
        eventArgs.put("enter_from", from);
        eventArgs.put("type", "email");
        eventArgs.put("screen_size", "all");
        // With the default getter, "create_account" has length 14, so isEmpty is false and
        // page_type is set to "create_account".
        if (createAccountType != null && createAccountType.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (!isEmpty) {
            eventArgs.put("page_type", createAccountType);
        }
        ReportManager.onReport("create_type_click", eventArgs);
    }

    public boolean isOneTapLoginEnabled() {
        return true;
    }

    /**
     * Fills the inflated layout: inflates the header stub, hides buttons turned off in settings,
     * wires clicks, builds the agreement text from enterFrom, tightens spacing on small screens
     * and may queue the one-tap prompt.
     */
    public void initViews() {
        // The data-binding stub proxy returns null once the stub has been inflated, so a repeated
        // call skips inflation.
        ViewStub viewStub = binding.topViewStub.getViewStub();
        if (viewStub != null) {
            // The listener must be set before inflate so it runs for this inflation.
            viewStub.setOnInflateListener(new TopViewInflateListener(this));
            viewStub.inflate();
        }
        ISettingConfig iSettingConfig = ISettingConfig.IMPL;
        if (!iSettingConfig.isTiktokLoginOpen()) {
            binding.tiktokLoginButton.setVisibility(View.GONE);
        }
        if (!iSettingConfig.enablePhoneLogin()) {
            binding.phoneLoginButton.setVisibility(View.GONE);
        }
        // Turning this switch off hides the "more" button too, so its handler, the only path shown
        // that reveals the extra button, can't be reached.
        if (!iSettingConfig.isTwitterLoginOpen()) {
            binding.moreLoginButton.setVisibility(View.GONE);
            binding.twitterLoginButton.setVisibility(View.GONE);
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.backButton.getLayoutParams();
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getSafeContext());
        // For example, at density 2 the 13dp gap is about 26px; with a 48px status bar the back
        // button sits about 74px from the top.
        layoutParams.topMargin = UiUtils.dp2px(getSafeContext(), 13.0f) + statusBarHeight;
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickAgent.onClick(view);
                onBackPressed();
            }
        });
        binding.emailLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickAgent.onClick(view);
                startEmailLogin();
            }
        });
        binding.facebookLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickAgent.onClick(view);
                // The provider sign-in starts first; the event is reported right after, whatever
                // its outcome.
                ThirdPartyLoginManager loginManager = ThirdPartyLoginManager.getInstance();
                loginManager.loginWithFacebook(getActivity(), enterFrom, false, true);
                String from = enterFrom;
                String createAccountType = getCreateAccountType();
                EventArgs eventArgs = new EventArgs();
                eventArgs.put("enter_from", from);
                eventArgs.put("type", "facebook");
                eventArgs.put("screen_size", "all");
                boolean isEmpty = true;
                if (!(createAccountType == null || createAccountType.length() == 0)) {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    eventArgs.put("page_type", createAccountType);
                }
                ReportManager.onReport("create_type_click", eventArgs);
            }
        });
        binding.phoneLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickAgent.onClick(view);
                // The extra carries isSignUpFirst(), so a subclass override changes what the phone
                // page receives.
                RouteRequest route = Router.buildRoute(getContext(), "//phoneLogin");
                Boolean isSignUpFirst = isSignUpFirst();
                route.intent.putExtra("bundle_is_sign_up_first", isSignUpFirst);
                route.open();
                String from = enterFrom;
                EventArgs eventArgs = new EventArgs();
                eventArgs.put("enter_from", from);
                eventArgs.put("type", "phone");
                eventArgs.put("screen_size", "all");
                // The phone login event never carries a page type
                if (1 == 0) {
                    eventArgs.put("page_type", null);
                }
                ReportManager.onReport("create_type_click", eventArgs);
            }
        });
        binding.googleLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickAgent.onClick(view);
                ThirdPartyLoginManager loginManager = ThirdPartyLoginManager.getInstance();
                loginManager.loginWithGoogle(getActivity(), enterFrom, false, true);
                String from = enterFrom;
                String createAccountType = getCreateAccountType();
                EventArgs eventArgs = new EventArgs();
                eventArgs.put("enter_from", from);
                eventArgs.put("type", "google");
                eventArgs.put("screen_size", "all");
                boolean isEmpty = true;
                if (!(createAccountType == null || createAccountType.length() == 0)) {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    eventArgs.put("page_type", createAccountType);
                }
                ReportManager.onReport("create_type_click", eventArgs);
            }
        });
        binding.moreLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickAgent.onClick(view);
                // The "more" button reveals the extra options once and then removes itself. The
                // extra button's visibility here follows the phone-login switch and its own switch.
                binding.moreLoginButton.setVisibility(View.GONE);
                binding.twitterLoginButton.setVisibility(View.VISIBLE);
                if (ISettingConfig.IMPL.enablePhoneLogin() && ISettingConfig.IMPL.isTiktokLoginOpen()) {
                    binding.tiktokLoginButton.setVisibility(View.VISIBLE);
                }
            }
        });
        // This listener receives the fragment rather than an inline handler.
        binding.tiktokLoginButton.setOnClickListener(new TiktokLoginClickListener(this));
        binding.twitterLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickAgent.onClick(view);
                ThirdPartyLoginManager loginManager = ThirdPartyLoginManager.getInstance();
                loginManager.loginWithTwitter(getActivity(), enterFrom, false, true);
                String from = enterFrom;
                String createAccountType = getCreateAccountType();
                EventArgs eventArgs = new EventArgs();
                eventArgs.put("enter_from", from);
                eventArgs.put("type", "twitter");
                eventArgs.put("screen_size", "all");
                boolean isEmpty = true;
                if (!(createAccountType == null || createAccountType.length() == 0)) {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    eventArgs.put("page_type", createAccountType);
                }
                ReportManager.onReport("create_type_click", eventArgs);
            }
        });
        // throttleFirst passes the first click and drops any further clicks within the next 500
        // ms, so a double tap starts one log-in flow.
        RxViewUtils.clicks(binding.logInButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new LogInClickConsumer(this));
        binding.agreementText.setText(AgreementTextHelper.buildAgreementText(getSafeContext(), this.enterFrom));
        // Highlight color 0 is fully transparent, so tapping a link in the agreement text shows no
        // highlight.
        binding.agreementText.setHighlightColor(0);
        // LinkMovementMethod is what makes the clickable spans in the agreement text respond to
        // taps.
        binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // Small screens get 12dp gaps above each provider button and 16dp above the title and the
        // "more" button.
        if (ScreenUtils.isSmallScreen()) {
            int smallMargin = UiUtils.dp2px(getSafeContext(), 12.0f);
            int largeMargin = UiUtils.dp2px(getSafeContext(), 16.0f);
            ((ConstraintLayout.LayoutParams) binding.loginOptionsTitle.getLayoutParams()).topMargin = largeMargin;
            ((ConstraintLayout.LayoutParams) binding.facebookLoginButton.getLayoutParams()).topMargin = smallMargin;
            ((ConstraintLayout.LayoutParams) binding.phoneLoginButton.getLayoutParams()).topMargin = smallMargin;
            ((ConstraintLayout.LayoutParams) binding.tiktokLoginButton.getLayoutParams()).topMargin = smallMargin;
            ((ConstraintLayout.LayoutParams) binding.emailLoginButton.getLayoutParams()).topMargin = smallMargin;
            ((ConstraintLayout.LayoutParams) binding.twitterLoginButton.getLayoutParams()).topMargin = smallMargin;
            ((ConstraintLayout.LayoutParams) binding.moreLoginButton.getLayoutParams()).topMargin = largeMargin;
        }
        // The prompt needs an attached activity and the manager's consent; the task is posted to
        // the main queue, so it runs after initViews returns instead of during view setup.
        if (isOneTapLoginEnabled()) {
            if (getActivity() == null) {
                LogWrapper.info("OneTapLogin", "tryShowOneTapUi fail:getActivity == null");
            } else {
                if (OneTapLoginManager.getInstance().canShowOneTap(false)) {
                    TaskManager taskManager = TaskManager.Holder.INSTANCE;
                    OneTapLoginTask oneTapLoginTask = new OneTapLoginTask(this, "initContinueReadDelay");
                    taskManager.mainQueue.post(oneTapLoginTask);
                }
            }
        }
    }

    /**
     * Sets the header title and sizes the header for the screen. Only signed-out users in the
     * special region get the first title resource; all others get the second.
     */
    public void updateTopView(FragmentLoginTopViewNormalBinding fragmentLoginTopViewNormalBinding) {
        int titleRes;
        if (!AccountManager.getInstance().isLoggedIn()) {
            if (RegionManager.getInstance().isSpecialRegion()) {
                titleRes = 2131888269;
            } else {
                titleRes = 2131888271;
            }
        } else {
            titleRes = 2131888271;
        }
        fragmentLoginTopViewNormalBinding.titleText.setText(getString(titleRes));
        ((ConstraintLayout.LayoutParams) fragmentLoginTopViewNormalBinding.titleText.getLayoutParams()).topMargin = UiUtils.dp2px(getSafeContext(), 8.0f);
        int screenHeight = ScreenUtils.getScreenHeight(getSafeContext());
        // Logs the screen height beside 640 density-independent pixels in pixels for comparison.
        LogWrapper.info(TAG, "screenHeight = " + screenHeight + "; 640px = " + (getSafeContext().getResources().getDisplayMetrics().density * 640.0f));
        if (ScreenUtils.isSmallScreen()) {
            fragmentLoginTopViewNormalBinding.titleText.setTextSize(12.0f);
            ConstraintLayout.LayoutParams logoParams = (ConstraintLayout.LayoutParams) fragmentLoginTopViewNormalBinding.logoImage.getLayoutParams();
            int statusBarHeight = ScreenUtils.getStatusBarHeight(getSafeContext());
            logoParams.topMargin = UiUtils.dp2px(getSafeContext(), 50.0f) + statusBarHeight;
            fragmentLoginTopViewNormalBinding.topImage.setVisibility(View.GONE);
            ((ConstraintLayout.LayoutParams) fragmentLoginTopViewNormalBinding.topImage.getLayoutParams()).height = (int) (((float) screenHeight) * 0.16f);
        } else {
            ((ConstraintLayout.LayoutParams) fragmentLoginTopViewNormalBinding.logoImage.getLayoutParams()).topMargin = UiUtils.dp2px(getSafeContext(), 24.0f);
            // The header image is kept at least 16% of screen height. With a 2000px screen,
            // minHeight is 320: a layout height of 300 is raised to 320, while 400 stays and
            // bottomSpace gets the 80px excess.
            int minHeight = (int) (((float) screenHeight) * 0.16f);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) fragmentLoginTopViewNormalBinding.topImage.getLayoutParams();
            if (layoutParams.height < minHeight) {
                layoutParams.height = minHeight;
            } else {
                fragmentLoginTopViewNormalBinding.bottomSpace.getLayoutParams().height = layoutParams.height - minHeight;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The base class sees every result before this fragment filters by request code.
        super.onActivityResult(requestCode, resultCode, intent);
        // Only results carrying this request code are passed to the one-tap manager, along with
        // enterFrom and the "login_page" source.
        if (requestCode == 567567) {
            OneTapLoginManager.getInstance().handleActivityResult(this.enterFrom, "login_page", false, getActivity(), intent, null);
        }
    }

    @Override
    public View onCreateContent(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false; the caller attaches the returned root.
        this.binding = (FragmentLoginV420Binding) DataBindingUtil.inflate(layoutInflater, 2131558736, viewGroup, false);
        PageRecorder recorder = UiUtils.getPageRecorder(getContext());
        if (recorder != null) {
            this.enterFrom = recorder.getString("enter_from", "");
        }
        // A sign-in opened from a migration link waits for the profile to ask about the old account.
        UserMigrationManager.companion.getManager().setPendingProfileUpdate(recorder != null && Boolean.TRUE.equals(recorder.extras.get("open_from_migration")));
        // Must follow the enterFrom update, because initViews builds the agreement text from
        // enterFrom.
        initViews();
        HashMap map = null;
        // The "infrom" extras are merged into the entry event only when they are stored as a
        // HashMap; any other type leaves map null.
        PageRecorder infromRecorder = UiUtils.getPageRecorder(getContext());
        if (infromRecorder != null) {
            Serializable serializable = infromRecorder.extras.get("infrom");
            if (serializable instanceof HashMap) {
                try {
                    map = (HashMap) serializable;
                } catch (Exception ignored) {
                }
            }
        }
        String from = this.enterFrom;
        String createAccountType = getCreateAccountType();
        EventArgs eventArgs = new EventArgs();
        eventArgs.put("enter_from", from);
        // The entry event also records the current region, which the click events do not.
        eventArgs.put("current_region", RegionManager.getInstance().getCurrentRegion());
        eventArgs.put("screen_size", "all");
        eventArgs.putAll(map);
        boolean isEmpty = true;
        if (!(createAccountType == null || createAccountType.length() == 0)) {
            isEmpty = false;
        }
        if (!isEmpty) {
            eventArgs.put("page_type", createAccountType);
        }
        ReportManager.onReport("enter_create_account", eventArgs);
        // The root of the binding created above is the view handed back for this fragment.
        return this.binding.getRoot();
    }
}
