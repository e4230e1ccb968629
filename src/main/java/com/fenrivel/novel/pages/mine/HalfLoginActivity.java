/*
 * Hosts the half-screen login flow. onCreate reads enter_from from the event params and
 * login_scene from the intent, schedules HalfLoginDialog to appear 200 ms later, and may start the
 * one-tap login UI, whose result returns through onActivityResult. The dialogShown flag, set when
 * the dialog opens, lets onResume close the activity for the two leave_app entry points. The
 * account-login receiver closes it when need_close is 1.
 */
package com.fenrivel.novel.pages.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;

import e.books.reading.apps.R;

import kotlin.jvm.internal.Intrinsics;

import shared.kit.view.util.ViewUtils;
import lib.novel.base.util.AppLogger;
import lib.novel.base.event.EventParams;
import shared.novel.biz.abtest.ABTestManager;
import shared.novel.biz.abtest.config.HalfLoginSocialConfig;
import shared.novel.biz.account.AppLaunchInfo;
import shared.novel.biz.account.LoginScene;
import core.novel.app.account.onetap.OneTapLoginManager;
import shared.novel.biz.pages.mine.HalfLoginDialog;
import shared.novel.biz.pages.mine.HalfLoginDismissListener;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HalfLoginActivity extends AbsLoginActivity {
    public static final int DEFAULT_CODE = 0;
    public boolean dialogShown;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    /**
     * Defaults to my and is replaced by the enter_from event param when present; it is passed to
     * the dialog and to the one-tap result handler.
     */
    public String enterFrom = "my";
    public String loginScene = LoginScene.UNKNOWN.getValue();
    /**
     * Reacts to action_mine_login_account, closing the activity only when its event params carry
     * need_close equal to the string 1; it is released in onDestroy.
     */
    public final AbsBroadcastReceiver accountLoginReceiver = new AbsBroadcastReceiver(new String[]{"action_mine_login_account"}) {
        @Override
        public void onReceiveAction(Context context, Intent intent, String action) {
            EventParams eventParams = ViewUtils.getEventParams(HalfLoginActivity.this);
            boolean needClose = Intrinsics.areEqual(eventParams.params.get("need_close"), "1");
            if (Intrinsics.areEqual(action, "action_mine_login_account") && needClose) {
                ViewUtils.closeActivity(HalfLoginActivity.this);
            }
        }
    };
    /**
     * Posted on loginContainer with a 200 ms delay in onCreate and removed in
     * onDetachedFromWindow, so it does not fire after the window is gone.
     */
    public final Runnable showDialogTask = new Runnable() {
        @Override
        public final void run() {
            HalfLoginActivity.showLoginDialog(HalfLoginActivity.this);
        }
    };

    private static void showLoginDialog(HalfLoginActivity activity) {
        HalfLoginDialog dialog = new HalfLoginDialog(activity, activity.enterFrom, 0, 4);
        dialog.setOnDismissListener(new HalfLoginDismissListener(activity));
        dialog.show();
        // Set only after show(), so onResume can treat the dialog as already displayed.
        activity.dialogShown = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.loginContainer);
        if (frameLayout != null) {
            frameLayout.removeCallbacks(this.showDialogTask);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                // Forces a pre-draw pass on the decor view when the optimizer has a context; any
                // throwable is swallowed so onStop still completes.
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.accountLoginReceiver.unregister();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.HalfLoginActivity", "onResume", true);
        super.onResume();
        // Returning to an already shown dialog from leave_app_coin_recommend or leave_app_coin
        // ends the activity instead of leaving it open.
        if (this.dialogShown && (Intrinsics.areEqual(this.enterFrom, "leave_app_coin_recommend") || Intrinsics.areEqual(this.enterFrom, "leave_app_coin"))) {
            ViewUtils.closeActivity(this);
        }
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.HalfLoginActivity", "onResume", false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.HalfLoginActivity", "onCreate", true);
        super.onCreate(bundle);
        setContentView(R.layout.activity_half_login);
        EventParams eventParams = ViewUtils.getEventParams(this);
        if (eventParams != null) {
            Object obj = eventParams.params.get("enter_from");
            if (obj != null) {
                this.enterFrom = obj.toString();
            }
        }
        String stringExtra = getIntent().getStringExtra("login_scene");
        if (stringExtra == null) {
            stringExtra = LoginScene.UNKNOWN.getValue();
        }
        this.loginScene = stringExtra;
        ((FrameLayout) _$_findCachedViewById(R.id.loginContainer)).postDelayed(this.showDialogTask, 200L);
        // In the social scene the experiment alone decides; otherwise gold coin scene plus one day since activation
        boolean showOneTap = false;
        if (Intrinsics.areEqual(LoginScene.SOCIAL.getValue(), this.loginScene)) {
            Object o = ABTestManager.getABValue("half_login_in_social_v380", new HalfLoginSocialConfig(false, false, 3));
            if (((HalfLoginSocialConfig) o).isEnabled()) {
                showOneTap = true;
            }
        }
        if (!showOneTap) {
            boolean z = false;
            // Activation time is in seconds, so it is scaled to milliseconds. The check passes
            // only when more than 86400000 ms (one day) have elapsed, so exactly 24 hours does not
            // qualify.
            if ((System.currentTimeMillis() - (AppLaunchInfo.getInstance().getActivationTime() * 1000)) - ((long) 86400000) > 0) {
                z = true;
            }
            if (!z) {
                // Logged whenever the day has not passed, even when the scene is not gold coin.
                AppLogger.i("OneTapLogin", "ShowOneTapUi fail: Activation time less than 1 day !!!");
            }
            showOneTap = Intrinsics.areEqual(this.loginScene, LoginScene.GOLD_COIN.getValue()) && z;
        }
        if (showOneTap) {
            // Even when the scene allows it, canShowOneTap can still veto the one-tap UI.
            if (OneTapLoginManager.getInstance().canShowOneTap(false)) {
                OneTapLoginManager.getInstance().showOneTapUi(this, "login_page", 567567, null);
            }
        }
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.HalfLoginActivity", "onCreate", false);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 567567 is the request code given to showOneTapUi in onCreate; results with other codes
        // get only the base LoginManager handling.
        if (i == 567567) {
            OneTapLoginManager.getInstance().handleActivityResult(this.enterFrom, "login_page", true, this, intent, null);
        }
    }

    /**
     * Caches only views that were found, so a missing id is looked up again on every call; entries
     * are never removed.
     */
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                map.put(Integer.valueOf(i), findViewById);
                view = findViewById;
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.HalfLoginActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.HalfLoginActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.HalfLoginActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }
}
