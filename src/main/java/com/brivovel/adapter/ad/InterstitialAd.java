/*
 * Acts as both the Pangle interstitial and its MAX listener. loadAd checks the unit id and
 * context, creates a MaxInterstitialAd and registers this object, and the MAX callbacks report
 * back. Load results go straight to the load callback on each call, with no once-only guard.
 * Display, click, hide and display-failure events go to the inherited interstitial callback
 * whenever it is set. showAd passes a scenario read from the mediation extras.
 */
package com.brivovel.adapter.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.brivovel.adapter.MyAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;

import java.util.HashMap;
import java.util.Map;

/** A MAX interstitial for Pangle: loads one ad and relays its events to the Pangle callbacks. */
public class InterstitialAd extends PAGMInterstitialAd implements MaxAdListener {
    private final PAGMInterstitialAdConfiguration configuration;
    private final PAGMAdLoadCallback<PAGMInterstitialAd> callback;
    private MaxInterstitialAd maxInterstitialAd;
    /**
     * The last ad from a load or a display; getMediaExtraInfo reads it.
     */
    private MaxAd mMaxAd;

    public InterstitialAd(PAGMInterstitialAdConfiguration configuration, PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        this.configuration = configuration;
        this.callback = callback;
    }

    public void loadAd(String appKey) {
        // An empty or missing id fails before any MAX object exists.
        String adUnitId = configuration.getServerParameters().getString(MyAdapterUtils.KEY_APP_AD_UNIT_ID);
        if (TextUtils.isEmpty(adUnitId)) {
            callback.onFailure(MyAdapterUtils.getAdapterError(MyAdapterUtils.ERROR_INVALID_AD_UNIT_ID));
            return;
        }
        Context context = configuration.getContext();
        if (context == null) {
            callback.onFailure(MyAdapterUtils.getAdapterError(MyAdapterUtils.ERROR_INVALID_CONTEXT));
            return;
        }
        maxInterstitialAd = new MaxInterstitialAd(adUnitId, context);
        maxInterstitialAd.setListener(this);
        maxInterstitialAd.loadAd();
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> extraInfo = new HashMap<>();
        if (mMaxAd != null) {
            extraInfo.put("max_ad", mMaxAd);
        }
        return extraInfo;
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        // Not ready when nothing was created or when MAX reports the ad is not ready yet.
        return maxInterstitialAd != null && maxInterstitialAd.isReady() ? AdIsReadyStatus.AD_IS_READY : AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> localExtra) {
        // The field is set as soon as loadAd passes its checks, not when the ad arrives. This
        // branch therefore only catches a show with no load, a load whose checks failed, or a show
        // after onDestroy.
        if (maxInterstitialAd == null) {
            if (pagmInterstitialAdCallback != null) {
                pagmInterstitialAdCallback.onAdShowFailed(new PAGMErrorModel(MyAdapterUtils.ERROR_ADN_INTERNAL_THROWABLE, "interstitial ad is not loaded"));
            }
            return;
        }
        maxInterstitialAd.showAd(MyAdapterUtils.getScenario(configuration.getMediationExtras()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field makes isReadyStatus report not ready and showAd report a show failure
        // afterwards.
        if (maxInterstitialAd != null) {
            maxInterstitialAd.destroy();
            maxInterstitialAd = null;
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // A null ad still reports success, but leaves the price, network name and event extra
        // unset.
        if (ad != null) {
            mMaxAd = ad;
            // For example, revenue 0.0025 becomes a cpm of 250.
            setCpm(ad.getRevenue() * 100000.0);
            setSubAdnName(ad.getNetworkName());
            setAdnEventExtra(MyAdapterUtils.getMediationInfoJson(ad));
        }
        callback.onSuccess(this);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        callback.onFailure(new PAGMErrorModel(error.getCode(), error.getMessage()));
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        mMaxAd = ad;
        PAGMAdCallback showCallback = pagmInterstitialAdCallback;
        if (showCallback != null) {
            showCallback.onAdShowed();
            // Each display also reports revenue, with no payload.
            showCallback.onAdReturnRevenue(null);
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (pagmInterstitialAdCallback != null) {
            pagmInterstitialAdCallback.onAdDismissed();
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (pagmInterstitialAdCallback != null) {
            pagmInterstitialAdCallback.onAdClicked();
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (pagmInterstitialAdCallback != null) {
            pagmInterstitialAdCallback.onAdShowFailed(new PAGMErrorModel(error.getCode(), error.getMessage()));
        }
    }
}
