/*
 * Serves a GAB interstitial ad through the mediation framework's splash adapter. load builds the
 * request from GabUtils.buildParams for the slot id, adds the bidding markup and an optional
 * prime_rit extra, and loads only when the service config's sub ad type is 15. A missing config or
 * any other sub type fails with code -1 and "NO MATCH SUBTYPE". A loaded ad is kept in
 * interstitialAd, and showAd, which needs that load first, forwards click, show and dismiss events
 * to the splash callbacks before showing it.
 */
package com.bytedance.msdk.adapter.gab;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.custom.PAGCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.PAGCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.splash.PAGCustomSplashAdapter;
import com.bytedance.msdk.api.v2.slot.PAGAdSlotSplash;
import com.bytedance.sdk.gabadn.api.interstitial.GABInterstitialAd;
import com.bytedance.sdk.gabadn.api.interstitial.GABInterstitialAdInteractionListener;
import com.bytedance.sdk.gabadn.api.interstitial.GABInterstitialAdLoadListener;
import com.bytedance.sdk.gabadn.api.interstitial.GABInterstitialRequest;
import com.bytedance.sdk.gabadn.core.GABGlobalInfo;

import h.a.c0.c.c;
import h.i.a.e.a;

import java.util.HashMap;

public final class GABSplashMixInterstitialAdapter extends PAGCustomSplashAdapter {
    public String adSlotId;
    public Context context;
    /**
     * Null until onAdLoaded runs; showAd shows nothing while it is null.
     */
    public GABInterstitialAd interstitialAd;

    @Override
    public void showAd(ViewGroup container, Activity activity) {
        GABInterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            ad.setAdInteractionListener(new GABInterstitialAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    a.e("TTMediationSDK_GAB", "gab SplashMixInterstitial onAdClicked");
                    GABSplashMixInterstitialAdapter.this.callSplashAdClicked();
                }

                @Override
                public void onAdDismissed() {
                    a.e("TTMediationSDK_GAB", "gab SplashMixInterstitial onAdDismissed");
                    // Every dismissal is reported with the argument true.
                    GABSplashMixInterstitialAdapter.this.callSplashAdDismiss(true);
                }

                @Override
                public void onAdShowed() {
                    a.e("TTMediationSDK_GAB", "gab SplashMixInterstitial onAdShowed");
                    GABSplashMixInterstitialAdapter.this.callSplashAdShow();
                }
            });
        }
        GABInterstitialAd loadedAd = this.interstitialAd;
        if (loadedAd != null) {
            // The activity is passed on without a null check, unlike the reward adapter, which
            // skips showing when it is null.
            loadedAd.show(activity);
        }
    }

    @Override
    public void load(Context context, PAGAdSlotSplash pagAdSlotSplash, PAGCustomServiceConfig pagCustomServiceConfig) {
        a.e("TTMediationSDK_GAB", "gab SplashMixInterstitial START LOAD");
        this.context = context;
        // mTTAbsAdLoaderAdapter must be set before load, since it is dereferenced here and again
        // in the loadAd call without a null check.
        this.adSlotId = this.mTTAbsAdLoaderAdapter.getAdSlotId();
        GABInterstitialRequest request = new GABInterstitialRequest();
        request.netExtParams = GabUtils.INSTANCE.buildParams(this.adSlotId);
        request.setAdString(getBiddingAdm());
        if (pagAdSlotSplash != null) {
            String adUnitAd = pagAdSlotSplash.getAdUnitAd();
            if (adUnitAd != null) {
                HashMap<String, Object> extraInfo = new HashMap<>();
                extraInfo.put("prime_rit", adUnitAd);
                request.setExtraInfo(extraInfo);
            }
        }
        // The request is fully built and the shared flag set even when the sub type check below
        // then rejects the load.
        GABGlobalInfo.get().ppeEnv = c.v.c();
        // Only the interstitial sub type (15) is served through this splash adapter
        if (pagCustomServiceConfig != null && pagCustomServiceConfig.getSubAdtype() == 15) {
            GABInterstitialAd.loadAd(this.mTTAbsAdLoaderAdapter.getAdSlotId(), request, new GABInterstitialAdLoadListener() {
                @Override
                public void onError(int errorCode, String message) {
                    a.c("TTMediationSDK_GAB", "gab SplashMixInterstitial ad load fail  errorCode:" + errorCode + " message:" + message);
                    GABSplashMixInterstitialAdapter.this.callLoadFail(new PAGCustomAdError(errorCode, message));
                }

                @Override
                public void onAdLoaded(GABInterstitialAd ad) {
                    a.e("TTMediationSDK_GAB", "gab SplashMixInterstitial onAdLoaded success");
                    // Stored before callLoadSuccess so that a show made from the success callback
                    // finds the ad.
                    GABSplashMixInterstitialAdapter.this.interstitialAd = ad;
                    GABSplashMixInterstitialAdapter.this.callLoadSuccess();
                }
            });
        } else {
            callLoadFail(new PAGCustomAdError(-1, "NO MATCH SUBTYPE"));
        }
    }
}
