/*
 * Builds the sign-in screen from the host's event params: it reads `enter_from` and optional
 * gold-element JSON, then inflates either the gold-element stub or the normal top-view stub. It
 * shifts the layout down when the top-banner experiment is on, wires the sign-in buttons and sets
 * their visibility from the config switches and the fold experiment. It also makes the privacy
 * text's links clickable, may post a one-tap login task, and reports `enter_create_account`. A
 * receiver for `action_mine_login_account` can finish the host activity and is unregistered in
 * `onDestroy`; one-tap results come back through `onActivityResult`.
 */
package com.fenrivel.novel.pages.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;
import com.fenrivel.novel.config.ISettingConfig;

import e.books.reading.apps.databinding.FragmentLoginBinding;

import app.core.common.event.ReportArgs;
import app.core.common.region.RegionHelper;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import app.core.common.thread.TaskScheduler;
import lib.novel.base.util.AppLogger;
import common.novel.base.util.ScreenUtils2;
import core.novel.app.account.onetap.OneTapLoginManager;
import app.core.feature.mine.listener.CloseClickListener;
import app.core.feature.mine.listener.EmailLoginClickListener;
import app.core.feature.mine.listener.FacebookLoginClickListener;
import app.core.feature.mine.listener.GoldElementInflateListener;
import app.core.feature.mine.listener.GoogleLoginClickListener;
import app.core.feature.mine.listener.OneTapLoginTask;
import app.core.feature.mine.listener.PhoneLoginClickListener;
import app.core.feature.mine.listener.TiktokLoginClickListener;
import app.core.feature.mine.listener.TopViewInflateListener;
import app.core.feature.mine.listener.TwitterLoginClickListener;
import app.core.feature.mine.listener.ViewAllClickListener;
import app.core.feature.ab.experiment.LoginExperiment;
import app.core.feature.text.PrivacyTextHelper;
import app.support.ui.helper.ViewUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginFragment extends AbsFragment {

    public static final String TAG = LoginFragment.class.getSimpleName();
    public FragmentLoginBinding binding;
    /**
     * Starts as "my" and is replaced in `onCreateContent` by the `enter_from` param (empty string
     * if absent) when the host has event params; the activity result, the privacy text and the
     * report all read it.
     */
    public String enterFrom = "my";

    /**
     * Finishes the host activity only when the action matches and the host's `need_close` extra is
     * exactly "1". The finishing and destroyed checks keep it from finishing an activity that is
     * already going away.
     */
    public AbsBroadcastReceiver loginAccountReceiver = new AbsBroadcastReceiver("action_mine_login_account") {

        @Override
        public void onReceive(Context context, Intent intent, String action) {
            EventParams eventParams = ViewUtils.getEventParams(LoginFragment.this.getContext());
            boolean needClose = "1".equals(eventParams.extras.get("need_close"));
            if (action.equals("action_mine_login_account") && needClose) {
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.finish();
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with this request code go to the one-tap manager, with `enterFrom` and
        // "login_page" as context; other codes are left to the superclass.
        if (requestCode == 567567) {
            OneTapLoginManager.getInstance().handleActivityResult(enterFrom,"login_page",false,getActivity(),data,null);

        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before the superclass teardown, so the receiver cannot act on this fragment
        // once it is destroyed.
        loginAccountReceiver.unregister();
        super.onDestroy();
    }

    @Override
    public View onCreateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, 2131558733, container, false);
        EventParams eventParams = ViewUtils.getEventParams(getContext());
        if (eventParams != null) {
            enterFrom = eventParams.getString("enter_from", "");
        }
        String goldElementData = "";
        EventParams paramsMap = ViewUtils.getEventParams(getContext());
        if (paramsMap != null) {
            goldElementData = paramsMap.getString("key_login_gold_element_data", "");
        }

        // Stays null when the param is empty or not valid JSON, which selects the normal top view;
        // "{}" parses to an empty object and still takes the gold-element branch.
        JSONObject goldElementJson = null;
        if (!TextUtils.isEmpty(goldElementData)) {
            try {
                goldElementJson = new JSONObject(goldElementData);
            } catch (Exception e) {
                // invalid data: fall back to the normal top view
            }
        }
        boolean showTopBannerView = LoginExperiment.getInstance().showTopBanner();
        if (goldElementJson != null) {
            // The listener is set before `inflate` so it sees the inflated view; a null stub from
            // the proxy skips inflation entirely.
            ViewStub stub = binding.goldElementStub.getViewStub();
            if (stub != null) {
                stub.setOnInflateListener(
                        new GoldElementInflateListener(this, goldElementJson)
                );
                stub.inflate();
            }
        } else {
            ViewStub stub = binding.topViewStub.getViewStub();
            if (stub != null) {
                stub.setOnInflateListener(
                        new TopViewInflateListener(this, showTopBannerView)
                );
                stub.inflate();
            }
        }
        // With the banner shown, the header and five sign-in buttons each get a 20dp top margin.
        // The close button instead clears the status bar plus 13dp: e.g. a 48px status bar at
        // density 2 gives 48 + 26 = 74px. The params are edited in place before the root is
        // returned, so the first layout uses them.
        if (showTopBannerView) {
            int additionMargin = ViewUtils.dp2px(getSafeContext(), 20.0F);

            ((ConstraintLayout.LayoutParams)(binding.headerView.getLayoutParams())).topMargin = additionMargin;
            ((ConstraintLayout.LayoutParams)(binding.loginByFacebook.getLayoutParams())).topMargin = additionMargin;
            ((ConstraintLayout.LayoutParams)(binding.loginByPhone.getLayoutParams())).topMargin = additionMargin;
            ((ConstraintLayout.LayoutParams)(binding.loginByTiktok.getLayoutParams())).topMargin = additionMargin;
            ((ConstraintLayout.LayoutParams)(binding.loginByGoogle.getLayoutParams())).topMargin = additionMargin;
            ((ConstraintLayout.LayoutParams)(binding.loginByTwitter.getLayoutParams())).topMargin = additionMargin;

            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)(binding.closeButton.getLayoutParams());
            int top = ScreenUtils2.getStatusBarHeight(
                    getSafeContext());
            lp.topMargin = top + ViewUtils.dp2px(getSafeContext(), 13.0F);
        }

        binding.closeButton.setOnClickListener(new CloseClickListener(this));

        binding.loginByGoogle.setOnClickListener(new FacebookLoginClickListener(this));
        binding.loginByFacebook.setOnClickListener(new GoogleLoginClickListener(this));

        // Without phone login enabled the phone button gets no click listener.
        if (ISettingConfig.IMPL.enablePhoneLogin()) {
            binding.loginByPhone.setOnClickListener(new PhoneLoginClickListener(this));
        }
        binding.loginByEmail.setOnClickListener(new EmailLoginClickListener(this));
        // This first hide can be undone only by the unfolded branch below, and only when phone
        // login is also enabled.
        if (!ISettingConfig.IMPL.isTiktokLoginOpen()) {
            binding.loginByTiktok.setVisibility(View.GONE);
        }

        // Twitter disabled hides both Twitter and the view-all row; otherwise the experiment
        // either folds Twitter (and TikTok when phone login is on) behind view-all, or shows them
        // all. TikTok is shown again only with phone login on and its own switch open.
        if (!ISettingConfig.IMPL.isTwitterLoginOpen()) {
            binding.loginByTwitter.setVisibility(View.GONE);
            binding.viewAllLayout.setVisibility(View.GONE);
        } else {
            if (LoginExperiment.getInstance().foldLoginOptions()) {
                binding.loginByTwitter.setVisibility(View.GONE);
                if(ISettingConfig.IMPL.enablePhoneLogin()) {
                    binding.loginByTiktok.setVisibility(View.GONE);
                }
                binding.viewAllLayout.setVisibility(View.VISIBLE);
            } else {
                binding.loginByTwitter.setVisibility(View.VISIBLE);
                if(ISettingConfig.IMPL.enablePhoneLogin() && ISettingConfig.IMPL.isTiktokLoginOpen()) {
                    binding.loginByTiktok.setVisibility(View.VISIBLE);
                }
                binding.viewAllLayout.setVisibility(View.GONE);
            }
        }

        // Listeners are attached whatever the visibility set above; hidden views just never
        // receive clicks.
        binding.viewAllLayout.setOnClickListener(new ViewAllClickListener(this));
        binding.loginByTiktok.setOnClickListener(new TiktokLoginClickListener(this));
        binding.loginByTwitter.setOnClickListener(new TwitterLoginClickListener(this));

        // `LinkMovementMethod` makes the clickable spans in the built text respond to taps, and
        // the transparent highlight stops a colored box appearing on a tapped link.
        binding.privacyText.setText(PrivacyTextHelper.buildPrivacyText(getSafeContext(), enterFrom));
        binding.privacyText.setHighlightColor(Color.TRANSPARENT);
        binding.privacyText.setMovementMethod(LinkMovementMethod.getInstance());

        // One-tap is tried only while attached to an activity and when the manager allows it. The
        // task is posted to the dispatcher rather than run here, so it runs after view creation.
        if (getActivity() == null) {
            AppLogger.i("OneTapLogin", "tryShowOneTapUi fail:getActivity == null");
        } else {
            // 一键登录展示
            if (OneTapLoginManager.getInstance().canShowOneTap(false)) {
                TaskScheduler.Holder.INSTANCE.dispatcher.post(new OneTapLoginTask(this, "initContinueReadDelay"));
            }
        }

        EventParams eventParams2 = ViewUtils.getEventParams(getContext());
        // Stays null unless the host's `infrom` extra is a `HashMap`; then its entries are merged
        // into the report after the fixed keys.
        HashMap map = null;
        if (eventParams2 != null) {
            Object obj = eventParams2.extras.get("infrom");
            if (obj instanceof HashMap) {
                try{
                    map = (HashMap) obj;
                } catch (Exception ex) {
                    map =null;
                }
            }
        }
        ReportArgs args = new ReportArgs();
        args.put("enter_from", enterFrom);
        args.put("current_region", RegionHelper.getInstance().getRegion());
        args.put("screen_size", "all");
        args.putAll(map);
        EventReporter.report("enter_create_account", args);
        return binding.getRoot();
    }
}
