/*
 * Loads the series player's unlock ad through IAdSdkAdaptation and adapts between the two callback
 * families. The SDK's load callbacks become common AdLoadCallback calls, and a loaded SDK RewardAd
 * is wrapped in LockRewardAd. LockRewardAd turns the SDK's show events into AdShowCallback calls.
 * Every request uses the ad unit id held in this instance's LockAdConfig.
 */
package com.fenrivel.novel.advert.seriesad.impl;

import android.app.Activity;

import com.fenrivel.novel.advert.adadkapi.IAdSdkAdaptation;
import com.fenrivel.novel.advert.seriesad.api.SeriesAdApi;

import common.novel.biz.feature.ad.AdError;
import common.novel.biz.feature.ad.callback.AdLoadCallback;
import common.novel.biz.feature.ad.callback.AdShowCallback;
import common.novel.biz.feature.ad.model.RewardAd;
import common.novel.biz.feature.unlock.api.LockAdConfig;
import services.ServiceLocator;
import shared.app.novel.ad.api.AdError2;
import shared.app.novel.ad.common.model.AdSlot;

/** The series lock ad: a rewarded ad of the app's ad SDK (IAdSdkAdaptation). */
public final class SeriesAdImpl implements SeriesAdApi {
    /**
     * This code is reported when the service locator has no IAdSdkAdaptation.
     */
    public static final int ERROR_NO_SDK = -1;
    /**
     * The source name is reported by getSource and passed with every click.
     */
    private static final String SOURCE = "admob";

    /**
     * This is the same object that getLockAdConfig returns, and its adUnitId is read on every
     * load.
     */
    private final LockAdConfig lockAdConfig = new LockAdConfig();

    @Override
    public LockAdConfig getLockAdConfig() {
        return lockAdConfig;
    }

    @Override
    public void loadLockAd(Activity activity, boolean isPreload, final AdLoadCallback<RewardAd> callback) {
        // With no SDK the load fails at once, and onPreLoad is never called.
        IAdSdkAdaptation sdk = ServiceLocator.getService(IAdSdkAdaptation.class);
        if (sdk == null) {
            callback.onLoadFail(new AdError(ERROR_NO_SDK, "no ad sdk"));
            return;
        }
        // Preloads and normal loads send the same request, with slot SERIES_LOCK and adType 0.
        sdk.loadRewardedAd(activity, AdSlot.SERIES_LOCK, lockAdConfig.adUnitId, 0, new shared.app.novel.ad.api.callback.AdLoadCallback() {
            @Override
            public void onLoadStart() {
                // The SDK's load start is reported to the caller as onPreLoad.
                callback.onPreLoad();
            }

            @Override
            public void onLoadSuccess(Object ad) {
                // The cast expects the SDK's RewardAd, which is what AdSdkAdaptationImpl passes to
                // onLoadSuccess.
                callback.onLoaded(new LockRewardAd((shared.app.novel.ad.api.reward.RewardAd) ad));
            }

            @Override
            public void onLoadFail(AdError2 error) {
                // The SDK's error code and message are copied unchanged into the common AdError.
                callback.onLoadFail(new AdError(error.errorCode, error.errorMsg));
            }
        });
    }

    /** A loaded rewarded ad of the SDK as the series lock shows it. */
    public static final class LockRewardAd implements RewardAd {
        private final shared.app.novel.ad.api.reward.RewardAd ad;

        public LockRewardAd(shared.app.novel.ad.api.reward.RewardAd ad) {
            this.ad = ad;
        }

        @Override
        public String getSource() {
            return SOURCE;
        }

        @Override
        public void show(Activity activity, final AdShowCallback callback) {
            ad.show(activity, new shared.app.novel.ad.api.reward.RewardAd.InteractionListener() {
                @Override
                public void onAdShow() {
                    // The ad unit id reported on show is read from the wrapped ad's info.
                    callback.onAdShowed(ad.getAdInfo().adUnitId);
                }

                @Override
                public void onAdClick() {
                    // A click reports the source name rather than an ad unit id.
                    callback.onAdClick(SOURCE);
                }

                @Override
                public void onRewardVerify(int amount, String type) {
                    // The reward's amount and type are not passed on; the caller only learns that
                    // a reward was earned.
                    callback.onUserRewarded();
                }

                @Override
                public void onAdClose() {
                    callback.onAdDismiss();
                }

                @Override
                public void onAdShowFail(AdError2 error) {
                    callback.onAdFailedToShow(error.errorCode, error.errorMsg);
                }
            });
        }
    }
}
