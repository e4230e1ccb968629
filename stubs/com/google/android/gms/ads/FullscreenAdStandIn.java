// Stand-in for the Google Mobile Ads SDK (AdMob; an ad service, not rebuilt): loads nothing,
// answers no fill unless a test sets adstandin.AdStandIn.
package com.google.android.gms.ads;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardItem;

import adstandin.AdStandIn;

/** A loaded full-screen AdMob ad: show plays it through, and it shows once. */
public abstract class FullscreenAdStandIn {
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback contentCallback;
    private OnPaidEventListener paidEventListener;
    private boolean shown;

    protected FullscreenAdStandIn(String adUnitId) {
        this.responseInfo = new ResponseInfo("stand-in-" + adUnitId, new AdapterResponseInfo("AdMob Network"));
    }

    /** Answers the load on the main thread: the ad when a test granted a fill, else no fill. */
    protected static <T> void answerLoad(AdLoadCallback<T> callback, java.util.function.Supplier<T> ad) {
        AdStandIn.post(() -> {
            if (AdStandIn.fill) {
                callback.onAdLoaded(ad.get());
            } else {
                callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, AdStandIn.NO_FILL, "com.google.android.gms.ads"));
            }
        });
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidEventListener = listener;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        final FullScreenContentCallback callback = contentCallback != null ? contentCallback : new FullScreenContentCallback() {
        };
        if (shown) {
            AdStandIn.post(() -> callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown", "com.google.android.gms.ads")));
            return;
        }
        shown = true;
        final OnPaidEventListener paid = paidEventListener;
        AdStandIn.play(() -> {
                    callback.onAdShowedFullScreenContent();
                    callback.onAdImpression();
                    if (paid != null) {
                        // This stub always reports zero micros in USD with precision type 0, while
                        // the SDK reports the ad's estimated earnings.
                        paid.onPaidEvent(new AdValue(0, "USD", 0));
                    }
                },
                callback::onAdClicked,
                rewardListener == null ? null : () -> rewardListener.onUserEarnedReward(new RewardItem() {
                    @Override
                    public int getAmount() {
                        // The amount and type come from AdStandIn constants, not from the reward
                        // set up for the ad unit as in the SDK.
                        return AdStandIn.REWARD_AMOUNT;
                    }

                    @Override
                    public String getType() {
                        return AdStandIn.REWARD_LABEL;
                    }
                }),
                callback::onAdDismissedFullScreenContent);
    }
}
