/*
 * Handles the AppsFlyer SDK's attribution callbacks at cold start. On conversion success it
 * reports the raw data and fills the launch tracker. On a new install it also turns the data into
 * a deferred deep link. It then stores the data in UgManager, broadcasts the update and, when a
 * feature switch is on, uploads it unless that content was already uploaded. The success and
 * failure callbacks share the initializer's conversionHandled flag, so whichever arrives first
 * handles the launch tracker and the other leaves it alone. The two app-open callbacks only log.
 */
package com.fenrivel.novel.feature.coldboot.init;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.appsflyer.AppsFlyerConversionListener;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.rpc.model.EventType;

import lib.novel.base.applog.EventLogParams;
import lib.novel.base.broadcast.BroadcastUtils;
import lib.novel.base.report.EventReporter;
import lib.novel.base.util.InstallState;
import lib.novel.base.util.Logger2;
import lib.novel.feature.growth.ug.AfUploadSuccessHandler;
import lib.novel.feature.growth.ug.UgManager;
import lib.novel.feature.growth.ug.UploadErrorHandler;
import lib.novel.feature.growth.ug.track.launch.LaunchTracker;
import app.novel.biz.activity.ActivityRecordManager;
import lib.novel.feature.monitor.launch.ColdStartRecord;
import lib.novel.feature.schema.DeepLinkParser;
import lib.novel.feature.schema.PendingDeepLink;
import lib.novel.feature.settings.switches.FeatureSwitch;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppsFlyerConversionListener2 implements AppsFlyerConversionListener {
    public final LaunchTracker launchTracker;
    /**
     * Shared with AppsFlyerInitializer, which owns the conversionHandled flag this listener reads
     * and sets.
     */
    public final AppsFlyerInitializer initializer;

    public AppsFlyerConversionListener2(LaunchTracker launchTracker, AppsFlyerInitializer initializer) {
        this.launchTracker = launchTracker;
        this.initializer = initializer;
    }

    @Override // com.appsflyer.AppsFlyerConversionListener
    public void onConversionDataSuccess(Map<String, Object> map) {
        EventLogParams params = new EventLogParams();
        params.put("map_data", map);
        EventReporter.report("fetch_appsflyer_data", params);
        // The first success or failure callback claims conversionHandled. A later call skips to
        // the deep link and upload steps, so the tracker gets its sub-scenes and report(0) at most
        // once.
        if (!this.initializer.conversionHandled) {
            this.initializer.conversionHandled = true;
            Object afStatusValue = map.get("af_status");
            // A value that is missing or not a String becomes null here and an empty string below;
            // for example, a map without media_source gives subScene3 "".
            String afStatus = afStatusValue instanceof String ? (String) afStatusValue : null;
            Object mediaSourceValue = map.get("media_source");
            String mediaSource = mediaSourceValue instanceof String ? (String) mediaSourceValue : null;
            ColdStartRecord sceneRecord = launchTracker;
            String subScene2 = afStatus == null ? "" : afStatus;
            Objects.requireNonNull(sceneRecord);
            Intrinsics.checkNotNullParameter(subScene2, "subScene2");
            sceneRecord.subScene2 = subScene2;
            sceneRecord.hasSubScene2 = true;
            ColdStartRecord sceneRecord2 = launchTracker;
            String subScene3 = mediaSource == null ? "" : mediaSource;
            Objects.requireNonNull(sceneRecord2);
            Intrinsics.checkNotNullParameter(subScene3, "subScene3");
            sceneRecord2.subScene3 = subScene3;
            sceneRecord2.hasSubScene3 = true;
            launchTracker.report(0);
        }
        Uri uri = null;
        try {
            Logger2.info("AppStartReport", "parseShareUriWhenInstall 1");

            // 首次安装才进行解析的操作
            if (InstallState.isNewInstall) {
                // Every non-null entry becomes a query parameter of an otherwise empty Uri, e.g.
                // {a=1, b=null} gives "?a=1"; null values are dropped.
                Uri.Builder toBuilder = Uri.EMPTY.buildUpon();
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    if (entry.getValue() != null) {
                        toBuilder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                Logger2.info("AppStartReport", "parseShareUriWhenInstall 2");
                uri = DeepLinkParser.instance.parseUri(toBuilder.build(), true);
            }
        } catch (Throwable th) {
            t1.a.a.G(th);
            Logger2.info("AppStartReport", "parseShareUriWhenInstall 3");
            uri = null;
        }

        if (uri != null) {
            // With the switch on, the link is posted to the main thread only if the top activity
            // is MainFragmentActivity; otherwise it is neither opened nor stored. With the switch
            // off it is parked in PendingDeepLink.pendingUri instead.
            if (FeatureSwitch.isEnabled(FeatureSwitch.sceneFlag, null, 1)) {
                Activity topActivity = ActivityRecordManager.getInstance().getTopActivity();
                MainFragmentActivity mainFragmentActivity = topActivity instanceof MainFragmentActivity ? (MainFragmentActivity) topActivity : null;
                if (mainFragmentActivity != null) {
                    new Handler(Looper.getMainLooper()).post(new DeepLinkOpener(mainFragmentActivity, uri));
                }
            } else {
                PendingDeepLink.pendingUri = uri;
            }
        }

        UgManager ugManager = UgManager.getInstance();
        // afData is written under the UgManager lock; the upload step below reads it back from the
        // same instance.
        synchronized (ugManager) {
            ugManager.afData = map;
        }
        // The book mall's attribution dispatcher takes the new data up ("merge af update").
        BroadcastUtils.send(new Intent("action_merge_af_update"));

        // Uploading depends on the same switch that chooses between opening the deep link now and
        // parking it.
        if (FeatureSwitch.isEnabled(FeatureSwitch.sceneFlag, null, 1)) {
            UgManager ugManager2 = UgManager.getInstance();
            // Upload is skipped once cold start is recorded as finished or onboarding is done, and
            // an upload_ug_event of type -1 records the skip.
            if (ugManager2.prefs.getBoolean("finish_cold_start", false) || ugManager2.isOnboardingDone()) {
                Logger2.error("UgManager", "uploadAfSdkData canceled due to finish cold start in lower version");
                Intrinsics.checkNotNullParameter("-1", "type");
                EventLogParams eventLogParams = new EventLogParams();
                eventLogParams.put("type", "-1");
                eventLogParams.put("info", "af");
                EventReporter.report("upload_ug_event", eventLogParams);
            } else {
                Map<String, Object> afData = ugManager2.afData;
                if (afData != null) {
                    String afInfo = afData.toString();
                    // Dedupe compares the map's toString with the string kept under
                    // ug_upload_af_info; when nothing is kept, the default -unSetAf is compared
                    // instead.
                    String lastUploaded = ugManager2.prefs.getString("ug_upload_af_info", "-unSetAf");
                    if (Intrinsics.areEqual(afInfo, lastUploaded)) {
                        Logger2.error("UgManager", "uploadAfSdkData canceled due to repetitive upload");
                    } else {
                        // Values are sent as strings and entries with null values are left out.
                        HashMap hashMap = new HashMap();
                        Set<Map.Entry<String, Object>> entrySet = afData.entrySet();
                        for (Map.Entry<String, Object> entry : entrySet) {
                            if (entry.getValue() != null) {
                                hashMap.put(entry.getKey(), entry.getValue().toString());
                            }
                        }
                        Intrinsics.checkNotNullParameter("1", "type");
                        EventLogParams eventLogParams = new EventLogParams();
                        eventLogParams.put("type", "1");
                        eventLogParams.put("info", "af");
                        // A type 1 upload_ug_event marks that an upload is being sent.
                        EventReporter.report("upload_ug_event", eventLogParams);
                        // The network call runs on the io scheduler and its result is handled on
                        // the main thread; AfUploadSuccessHandler receives afInfo and the manager.
                        ugManager2.requestService.uploadEvents(CollectionsKt.listOf(new EventType[]{EventType.ColdStartInfo}), CollectionsKt.listOf(new Map[]{hashMap}), ugManager2.getCommonParams())
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AfUploadSuccessHandler(afInfo, ugManager2), UploadErrorHandler.instance);
                    }
                }
            }
        }
        // Logs every entry, including null values, after all other handling.
        for (Map.Entry<String, Object> entry2 : map.entrySet()) {
            Logger2.info("AF_SDK", "conversion_attribute:  " + entry2.getKey() + " = " + entry2.getValue());
        }
    }

    @Override // com.appsflyer.AppsFlyerConversionListener
    public void onConversionDataFail(String str) {
        EventLogParams params = new EventLogParams();
        params.put("error_info", str);
        EventReporter.report("fetch_appsflyer_data_failed", params);
        // Claims the same flag as the success callback, so a failure that arrives first ends the
        // launch tracker without sub-scenes, and a later success no longer fills it.
        if (!this.initializer.conversionHandled) {
            this.initializer.conversionHandled = true;
            ColdStartRecord.finish(this.launchTracker, null, 1, null);
        }
        Logger2.error("AF_SDK", "error onConversionDataFail :  " + str);
    }

    /**
     * App-open attribution is only logged and drives no tracking or deep links.
     */
    @Override // com.appsflyer.AppsFlyerConversionListener
    public void onAppOpenAttribution(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            Logger2.info("AF_SDK", "onAppOpen_attribute: " + entry.getKey() + " = " + entry.getValue());
        }
    }

    @Override // com.appsflyer.AppsFlyerConversionListener
    public void onAttributionFailure(String str) {
        Logger2.error("AF_SDK", "error onAttributionFailure :  " + str);
    }
}
