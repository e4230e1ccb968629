/*
 * AdMob-backed IAdSdkAdaptation. init starts MobileAds once per process. loadRewardedAd then
 * requests a rewarded ad for an ad unit id and reports to the shared AdLoadCallback: onLoadStart
 * first, then exactly one of onLoadSuccess or onLoadFail.
 */
package com.fenrivel.novel.advert.adadkimpl;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.fenrivel.novel.advert.adadkapi.IAdSdkAdaptation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import lib.novel.base.util.AppLogger;
import shared.app.novel.ad.api.AdError2;
import shared.app.novel.ad.api.callback.AdLoadCallback;
import shared.app.novel.ad.api.reward.RewardAd;
import shared.app.novel.ad.common.model.AdSlot;

/** The AdMob side of the app's ads: one SDK start, then rewarded loads by ad unit id. */
public final class AdSdkAdaptationImpl implements IAdSdkAdaptation {
    public static final AdSdkAdaptationImpl INSTANCE = new AdSdkAdaptationImpl();
    /**
     * This code goes to onLoadFail when the ad unit id is null or empty.
     */
    public static final int ERROR_EMPTY_AD_UNIT_ID = -2;
    private static final String TAG = "AD-Module";
    /**
     * The flag is volatile so that isInitialized reads the latest value without taking the lock.
     */
    private volatile boolean initialized;

    private AdSdkAdaptationImpl() {
    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public synchronized void init(Application application, Looper looper) {
        if (initialized) {
            return;
        }
        initialized = true;
        // The completion callback only logs each adapter's status.
        MobileAds.initialize(application, status -> AppLogger.info(TAG, "AdSdkAdaptationImpl.init: AdMob ready " + status.getAdapterStatusMap()));
    }

    @Override
    public void loadRewardedAd(Context context, final AdSlot slot, final String adUnitId, long adType, final AdLoadCallback callback) {
        // onLoadStart fires even when the id is then refused. A caller therefore always sees a
        // start followed by exactly one outcome.
        callback.onLoadStart();
        if (TextUtils.isEmpty(adUnitId)) {
            callback.onLoadFail(new AdError2(ERROR_EMPTY_AD_UNIT_ID, "ad unit id is empty"));
            return;
        }
        AppLogger.info(TAG, "AdSdkAdaptationImpl.loadRewardedAd: slot=" + slot + " adUnitId=" + adUnitId + " adType=" + adType);
        // The request is a default AdRequest with no extras or targeting.
        RewardedAd.load(context, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                // Keeps the slot and the ad unit id with the ad, so they can be read from it
                // later.
                callback.onLoadSuccess(new RewardAd(ad, slot, adUnitId));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // AdMob's error code and message are passed through unchanged.
                callback.onLoadFail(new AdError2(error.getCode(), error.getMessage()));
            }
        });
    }
}
