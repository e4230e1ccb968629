/*
 * Starts AppsFlyer in the main process at application start. It marks the launch as first or not
 * in a new LaunchTracker, using a stored flag. It wires AppsFlyerConversionListener2 to that
 * tracker and to this object, subscribes a deep-link listener, and then inits and starts the SDK.
 * Afterwards it registers callbacks with the device-id registry. On the first run that finds
 * Google Play, it sets InstallState.isNewInstall, which the conversion listener reads.
 */
package com.fenrivel.novel.feature.coldboot.init;

import android.app.Application;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.ss.android.common.util.ToolUtils;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.Receiver;

import lib.common.dev.env.debug.DebugHelper;
import lib.novel.base.applog.device.DeviceIdMgr;
import lib.novel.base.init.Initializer;
import lib.novel.base.util.AppPrefs;
import lib.novel.base.util.InstallState;
import lib.novel.base.util.KvStore;
import lib.novel.feature.growth.ug.UgManager;
import lib.novel.feature.growth.ug.deeplink.AppLinkCallbacks;
import lib.novel.feature.growth.ug.deeplink.DeepLinkListener;
import lib.novel.feature.growth.ug.deeplink.IdentityCallbacks;
import lib.novel.feature.growth.ug.invite.InviteInfo;
import lib.novel.feature.growth.ug.track.launch.DeepLinkTracker;
import lib.novel.feature.growth.ug.track.launch.LaunchTracker;
import lib.tools.android.support.common.utils.ContextUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AppsFlyerInitializer implements Initializer {
    public final String devKey = "YOUR_APPSFLYER_DEV_KEY";
    /**
     * Starts false and is set by AppsFlyerConversionListener2 in whichever conversion callback
     * arrives first, so the launch tracker is handled once.
     */
    public boolean conversionHandled;

    @Override // lib.novel.base.init.Initializer
    public void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // Other processes return before any SDK or pref work.
        if (!ToolUtils.isMainProcess(application)) {
            return;
        }
        LaunchTracker launchTracker = new LaunchTracker();
        // af_is_first_open starts unset, so only the first run that reaches here marks the tracker
        // is_first_launch; later runs get not_first_launch.
        if (!KvStore.getPrefs().getBoolean("af_is_first_open", false)) {
            KvStore.getPrefs().putBoolean("af_is_first_open", true);
            launchTracker.setLaunchType("is_first_launch");
        } else {
            launchTracker.setLaunchType("not_first_launch");
        }
        AppsFlyerConversionListener appsFlyerConversionListener = new AppsFlyerConversionListener2(launchTracker, this);
        // Debug builds turn on SDK logging and set the minimum gap between sessions to zero.
        if (DebugHelper.isDebugBuild(BaseApplication.e())) {
            AppsFlyerLib.getInstance().setDebugLog(true);
            AppsFlyerLib.getInstance().setMinTimeBetweenSessions(0);
        }

        DeepLinkTracker deepLinkTracker = new DeepLinkTracker();
        // The deep-link subscription is made before init and start.
        AppsFlyerLib.getInstance().subscribeForDeepLink(new DeepLinkListener(deepLinkTracker));
        AppsFlyerLib.getInstance().init(this.devKey, appsFlyerConversionListener, application);
        AppsFlyerLib.getInstance().start(application);

        UgManager ugManager = UgManager.getInstance();
        InviteInfo inviteInfo = ugManager.pendingInvite;
        // Only invites for Receiver.UG are checked, the pending invite before the current one; a
        // null inviteCode throws NullPointerException here.
        if (inviteInfo != null && inviteInfo.receiver == Receiver.UG) {
            Intrinsics.checkNotNullExpressionValue(inviteInfo.inviteCode, "it.inviteCode");
        } else {
            InviteInfo inviteInfo2 = ugManager.currentInvite;
            if (inviteInfo2 != null && inviteInfo2.receiver == Receiver.UG) {
                Intrinsics.checkNotNullExpressionValue(inviteInfo2.inviteCode, "it.inviteCode");
            }
        }
        DeviceIdMgr.inst().getRegistry().register(AppLinkCallbacks.instance, IdentityCallbacks.instance);
        // new_install_user defaults to true and is written false here, so isNewInstall is set true
        // only on the first run where Google Play is present; apply() saves the pref in the
        // background.
        if (ContextUtils.hasGooglePlay(application) && AppPrefs.get().prefs.getBoolean("new_install_user", true)) {
            AppPrefs.get().prefs.edit().putBoolean("new_install_user", false).apply();
            InstallState.isNewInstall = true;
        }
    }
}
