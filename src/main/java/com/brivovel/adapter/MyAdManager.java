/*
 * Connects the AppLovin MAX SDK to the PAGM mediation adapter interface. initialize checks the
 * context and the "app_key" server parameter, then hands start-up and its result to
 * ApplovinInitManager. Each load method builds a fresh per-format wrapper from the ad package and
 * calls its loadAd with the app key kept from initialize. Load results reach the mediation layer
 * only through the callback passed into each wrapper. The load methods depend on initialize having
 * run on this same instance; otherwise they pass a null key.
 */
package com.brivovel.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdapter;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitializationCompleteCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.applovin.ApplovinInitManager;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.brivovel.adapter.ad.AppOpenAd;
import com.brivovel.adapter.ad.BannerAd;
import com.brivovel.adapter.ad.InterstitialAd;
import com.brivovel.adapter.ad.NativeAd;
import com.brivovel.adapter.ad.NativeBannerAd;
import com.brivovel.adapter.ad.RewardAd;

/**
 * The main Max SDK Manager class.
 */
public class MyAdManager extends PAGMAdapter {
    /**
     * Set inside each initialize call, and read by every load method. It stays null on
     * instances that never ran initialize.
     */
    private String appKey;

    @Override
    public String getAdapterVersion() {
        // Reports this adapter's own version, which is separate from the MAX SDK version that
        // getSDKVersionInfo returns.
        return BuildConfig.ADAPTER_VERSION;
    }

    @Override
    public String getSDKVersionInfo() {
        // The version of the MAX SDK library linked into the app.
        return AppLovinSdk.VERSION;
    }


    @Override
    public void initialize(PAGMInitConfiguration pagmInitConfiguration, PAGMInitializationCompleteCallback pagmInitializationCompleteCallback) {
        // Every call validates its own configuration and reports to its own callback, so a failed
        // attempt can be retried in this process.
        Context context = pagmInitConfiguration.getContext();
        Bundle serverParameters = pagmInitConfiguration.getServerParameters();
        // The key is stored before validation, so a call that fails still replaces the key that
        // earlier successful calls left behind.
        appKey = serverParameters.getString(MyAdapterUtils.KEY_APP_KEY);   //必传
        // The context is checked before the key, so when both are missing the failure reported is
        // ERROR_INVALID_CONTEXT (102). TextUtils.isEmpty treats both null and "" as missing.
        if (context == null) {
            pagmInitializationCompleteCallback.onInitializationFailed(MyAdapterUtils.getAdapterError(MyAdapterUtils.ERROR_INVALID_CONTEXT));
        } else if (TextUtils.isEmpty(appKey)) {
            pagmInitializationCompleteCallback.onInitializationFailed(MyAdapterUtils.getAdapterError(MyAdapterUtils.ERROR_INVALID_APP_KEY));
        } else {
            // The callback is passed on, so ApplovinInitManager is the one that reports success or
            // failure for a valid configuration.
            ApplovinInitManager.getInstance().initSdk(appKey, context, pagmInitConfiguration, pagmInitializationCompleteCallback);
        }
    }



    @Override
    public void loadAppOpenAd(@NonNull PAGMAppOpenAdConfiguration pagmAppOpenAdConfiguration, @NonNull PAGMAdLoadCallback<PAGMAppOpenAd> pagmAdLoadCallback) {
        // Each request gets its own wrapper, so two loads never share ad state.
        AppOpenAd maxAppOpenAd = new AppOpenAd(pagmAppOpenAdConfiguration, pagmAdLoadCallback);
        maxAppOpenAd.loadAd(appKey);
    }

    @Override
    public void loadBannerAd(@NonNull PAGMBannerAdConfiguration pagmBannerAdConfiguration, @NonNull PAGMAdLoadCallback<PAGMBannerAd> pagmAdLoadCallback) {
        // A missing key falls back to 3. Only the value 4 selects the native banner; 3, an absent
        // key or any other number loads a standard MAX banner.
        int subAdType = pagmBannerAdConfiguration.getServerParameters().getInt(MyAdapterUtils.KEY_SUB_AD_TYPE, 3);

        // sub ad type 4 is a native banner
        if (subAdType == 4) {
            NativeBannerAd nativeBannerAd = new NativeBannerAd(pagmBannerAdConfiguration, pagmAdLoadCallback);
            nativeBannerAd.loadAd(appKey);
        } else {
            BannerAd maxAdapterBannerLoader = new BannerAd(pagmBannerAdConfiguration, pagmAdLoadCallback);
            maxAdapterBannerLoader.loadAd(appKey);
        }



    }

    @Override
    public void loadInterstitialAd(@NonNull PAGMInterstitialAdConfiguration pagmInterstitialAdConfiguration, @NonNull PAGMAdLoadCallback<PAGMInterstitialAd> pagmAdLoadCallback) {
        // Same pattern as the other formats: the wrapper owns the request and reports through
        // pagmAdLoadCallback.
        InterstitialAd maxAdapterInterstitialLoader = new InterstitialAd(pagmInterstitialAdConfiguration, pagmAdLoadCallback);
        maxAdapterInterstitialLoader.loadAd(appKey);
    }

    @Override
    public PAGMBannerUtils.PAGMBannerCollection supportBannerSizeCollection(Context context) {
        // The context is not used; the same three sizes are returned in every case.
        return MyAdapterUtils.getBannerSizeCollections();
    }

    @Override
    public void loadNativeAd(@NonNull PAGMNativeAdConfiguration pagmNativeAdConfiguration, @NonNull PAGMAdLoadCallback<PAGMNativeAd> pagmAdLoadCallback) {
        // The native wrapper works like the other formats: construct it with the configuration and
        // callback, then load with the stored key.
        NativeAd myNativeAd = new NativeAd(pagmNativeAdConfiguration, pagmAdLoadCallback);
        myNativeAd.loadAd(appKey);
    }

    @Override
    public void loadRewardAd(PAGMRewardAdConfiguration pagmRewardAdConfiguration, PAGMAdLoadCallback<PAGMRewardAd> pagmAdLoadCallback) {
        // This is the only load method whose parameters carry no @NonNull annotations, but it is
        // called the same way as the others.
        RewardAd rewardAd = new RewardAd(pagmRewardAdConfiguration, pagmAdLoadCallback);
        rewardAd.loadAd(appKey);
    }
}
