/*
 * Starts the hub mediation's ad networks for an application and then loads rewarded and banner ads
 * through a single MyAdManager adapter. init reads the server config, stores the application, and
 * starts the MAX adapter, Smaato, TopOn and Vungle one after another; each success callback
 * records the network's name in readyNetworks, which isNetworkReady reads. The load methods check
 * only that init has stored an application; before that they fail at once with
 * ERROR_NOT_INITIALIZED (-3) and never reach the adapter. The concurrent set and the volatile
 * field let callbacks and loads on other threads see the latest state.
 */
package com.fenrivel.novel.advert.adadkapi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.brivovel.adapter.MyAdManager;
import com.brivovel.adapter.MyAdapterUtils;
import com.bytedance.msdk.adapter.config.IGMInitAdnResult;
import com.bytedance.msdk.adapter.smaato.SmaatoAdapterConfiguration;
import com.bytedance.msdk.adapter.topon.ToponAdapterConfiguration;
import com.bytedance.msdk.api.AdError;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitializationCompleteCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import lib.novel.base.util.AppLogger;
import lib.novel.biz.config.ABTestManager;

/**
 * The hub ad mediation: starts its networks once (AppLovin MAX through the MAX adapter, Smaato,
 * TopOn, Vungle) with the keys the server configures, then loads the hub's rewarded and banner
 * ads through the MAX adapter.
 */
public final class HubAdSdkAdaptionDelegator {
    public static final HubAdSdkAdaptionDelegator INSTANCE = new HubAdSdkAdaptionDelegator();
    /**
     * This key is looked up in ABTestManager. When the server sends nothing, the lookup falls back
     * to an all-empty HubAdSdkConfig.
     */
    public static final String CONFIG_KEY = "hub_ad_sdk_config";
    /**
     * This code is handed to the load callbacks when a load comes before init. For example,
     * loadRewardAd before init calls onAdLoadFailed(-3, ...).
     */
    public static final int ERROR_NOT_INITIALIZED = -3;
    private static final String TAG = "AD-Module";

    /**
     * init starts this adapter instance, and both load methods use the same instance.
     */
    private final MyAdManager maxAdapter = new MyAdManager();
    /** The networks that reported a successful start. */
    private final Set<String> readyNetworks = ConcurrentHashMap.newKeySet();
    /**
     * A non-null value means init has run. It does not mean any network has finished starting.
     */
    private volatile Application application;

    private HubAdSdkAdaptionDelegator() {
    }

    /**
     * Returns true only after that network's start callback has succeeded. The names are "max",
     * "vungle", or whatever name the Smaato and TopOn adapters pass to success.
     */
    public boolean isNetworkReady(String network) {
        return readyNetworks.contains(network);
    }

    /** Starts the hub's networks once for the application; later calls do nothing. The extra is unused. */
    public void init(Application application, Looper looper, Object extra) {
        // The check and the store happen under one lock, so two concurrent calls with the same
        // application start the networks only once. The networks themselves start outside the
        // lock.
        synchronized (this) {
            if (this.application == application) {
                return;
            }
            this.application = application;
        }
        // With no server value, every key below is an empty string rather than null.
        HubAdSdkConfig config = (HubAdSdkConfig) ABTestManager.getABValue(CONFIG_KEY, new HubAdSdkConfig());
        h.i.a.a.b = config.appId;
        h.i.a.a.c = String.valueOf(application.getApplicationInfo().loadLabel(application.getPackageManager()));

        // The MAX adapter reads its app key from this Bundle under MyAdapterUtils.KEY_APP_KEY.
        Bundle maxParameters = new Bundle();
        maxParameters.putString(MyAdapterUtils.KEY_APP_KEY, config.maxAppKey);
        // On failure the error is only logged, so "max" never enters readyNetworks. Loads still go
        // to the adapter, because they check only the application.
        maxAdapter.initialize(new PAGMInitConfiguration(application, maxParameters), new PAGMInitializationCompleteCallback() {
            @Override
            public void onInitializationSucceeded() {
                networkReady("max");
            }

            @Override
            public void onInitializationFailed(PAGMErrorModel error) {
                AppLogger.info(TAG, "HubAdSdkAdaptionDelegator: max init failed " + error);
            }
        });

        // One callback serves both Smaato and TopOn, and adnName tells which of them reported.
        IGMInitAdnResult initResult = new IGMInitAdnResult() {
            @Override
            public void success(String adnName) {
                networkReady(adnName);
            }

            @Override
            public void fail(AdError adError, String adnName) {
                AppLogger.info(TAG, "HubAdSdkAdaptionDelegator: " + adnName + " init failed " + adError);
            }
        };
        // Each network gets its own map, keyed by the names its adapter reads. Smaato reads
        // "app_id", and TopOn reads "app_id" and "app_key".
        Map<String, Object> smaatoData = new HashMap<>();
        smaatoData.put("app_id", config.smaatoPublisherId);
        new SmaatoAdapterConfiguration().initAdn(application, smaatoData, initResult);
        Map<String, Object> toponData = new HashMap<>();
        toponData.put("app_id", config.toponAppId);
        toponData.put("app_key", config.toponAppKey);
        new ToponAdapterConfiguration().initAdn(application, toponData, initResult);

        // Vungle is started with its own SDK call rather than through an adapter configuration. It
        // reports success as "vungle".
        Vungle.init(config.vungleAppId, application, new InitCallback() {
            @Override
            public void onSuccess() {
                networkReady("vungle");
            }

            @Override
            public void onError(VungleException exception) {
                AppLogger.info(TAG, "HubAdSdkAdaptionDelegator: vungle init failed " + exception.getLocalizedMessage());
            }
        });
    }

    /**
     * Repeated successes for one network leave a single entry, because the set ignores duplicates.
     */
    private void networkReady(String network) {
        AppLogger.info(TAG, "HubAdSdkAdaptionDelegator: " + network + " ready");
        readyNetworks.add(network);
    }

    /**
     * Loads a hub rewarded ad for the ad unit. The slot, config and options are the caller's own
     * description of the placement; the hub only logs the slot.
     */
    public void loadRewardAd(Activity activity, Object slot, String adUnitId, Object adConfig, Object options, final HubRewardAdListener listener) {
        // The request is logged before the checks, so loads that are refused also appear in the
        // log.
        AppLogger.info(TAG, "HubAdSdkAdaptionDelegator.loadRewardAd: slot=" + slot + " adUnitId=" + adUnitId);
        // This check fails synchronously on the caller's thread, before anything is sent to the
        // adapter.
        if (application == null) {
            listener.onAdLoadFailed(ERROR_NOT_INITIALIZED, "hub ad sdk is not initialized");
            return;
        }
        // A null or empty id is refused here with MyAdapterUtils.ERROR_INVALID_AD_UNIT_ID.
        if (TextUtils.isEmpty(adUnitId)) {
            listener.onAdLoadFailed(MyAdapterUtils.ERROR_INVALID_AD_UNIT_ID, "invalid ad unit id");
            return;
        }
        // Only the ad unit id reaches the adapter; slot, adConfig and options go no further than
        // the log. The two nulls and the two -1 values fill the configuration's remaining
        // arguments.
        maxAdapter.loadRewardAd(new PAGMRewardAdConfiguration(activity, adUnitParameters(adUnitId), null, null, -1, -1),
                new PAGMAdLoadCallback<PAGMRewardAd>() {
                    @Override
                    public void onSuccess(PAGMRewardAd ad) {
                        // The wrapper keeps the same listener, so the show events later reach the
                        // caller that loaded the ad.
                        listener.onAdLoaded(new HubRewardAd(ad, listener));
                    }

                    @Override
                    public void onFailure(PAGMErrorModel error) {
                        listener.onAdLoadFailed(error.getErrorCode(), error.getErrorMessage());
                    }
                });
    }

    /** Loads a hub banner for the ad unit. */
    public void loadBannerAd(Context context, String adUnitId, PAGMAdLoadCallback<PAGMBannerAd> callback) {
        // A banner load before init fails through the callback, with the same -3 code. The ad unit
        // id is passed on as given.
        if (application == null) {
            callback.onFailure(new PAGMErrorModel(ERROR_NOT_INITIALIZED, "hub ad sdk is not initialized"));
            return;
        }
        maxAdapter.loadBannerAd(new PAGMBannerAdConfiguration(context, adUnitParameters(adUnitId), null, null, -1, -1), callback);
    }

    /**
     * Packs the id under MyAdapterUtils.KEY_APP_AD_UNIT_ID, which is where both load
     * configurations carry it.
     */
    private static Bundle adUnitParameters(String adUnitId) {
        Bundle parameters = new Bundle();
        parameters.putString(MyAdapterUtils.KEY_APP_AD_UNIT_ID, adUnitId);
        return parameters;
    }
}
