/*
 * Turns one banner load into a MAX banner view and reports back through the load callback and the
 * wrapper's banner callback. loadAd checks the unit id and context, builds the view and makes the
 * wrapping BannerAd its listener. The on* methods then take the MAX load and show events.
 * loadReported is shared by every load outcome, so the load callback hears at most one success or
 * failure, while later loads only replace the stored ad.
 */
package com.brivovel.adapter.ad;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.brivovel.adapter.MyAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * State of one MAX banner request. The banner view reports a load more than once as it
 * refreshes, so only the first result goes to the load callback.
 */
public class BannerAdImpl {
    private final BannerAd outerAd;
    private final PAGMBannerAdConfiguration configuration;
    private final PAGMAdLoadCallback<PAGMBannerAd> callback;
    private MaxAdView maxAdView;
    private MaxAd mMaxAd;
    /**
     * Set by whichever outcome is reported first; after that this instance never calls onSuccess
     * or onFailure again.
     */
    private boolean loadReported;

    public BannerAdImpl(BannerAd outerAd, PAGMBannerAdConfiguration configuration, PAGMAdLoadCallback<PAGMBannerAd> callback) {
        this.outerAd = outerAd;
        this.configuration = configuration;
        this.callback = callback;
    }

    public View getBannerView() {
        return maxAdView;
    }

    public Map<String, Object> getMediaExtraInfo() {
        // A fresh map each call; empty until a MAX ad has been stored.
        Map<String, Object> extraInfo = new HashMap<>();
        if (mMaxAd != null) {
            extraInfo.put("max_ad", mMaxAd);
        }
        return extraInfo;
    }

    public void loadAd(String appKey) {
        Bundle serverParameters = configuration.getServerParameters();
        // A missing bundle yields a null id, which TextUtils.isEmpty treats like an empty one.
        String adUnitId = serverParameters == null ? null : serverParameters.getString(MyAdapterUtils.KEY_APP_AD_UNIT_ID);
        if (TextUtils.isEmpty(adUnitId)) {
            reportFailure(MyAdapterUtils.getAdapterError(MyAdapterUtils.ERROR_INVALID_AD_UNIT_ID));
            return;
        }
        Context context = configuration.getContext();
        if (context == null) {
            reportFailure(MyAdapterUtils.getAdapterError(MyAdapterUtils.ERROR_INVALID_CONTEXT));
            return;
        }
        // The view exists only once both checks pass, so getBannerView returns null before that
        // and after onDestroy.
        maxAdView = new MaxAdView(adUnitId, context);
        Integer bannerColor = MyAdapterUtils.getBannerColor(configuration.getMediationExtras());
        if (bannerColor != null) {
            maxAdView.setBackgroundColor(bannerColor);
        }
        maxAdView.setListener(outerAd);
        maxAdView.loadAd();
    }

    private void reportFailure(PAGMErrorModel error) {
        if (!loadReported) {
            loadReported = true;
            callback.onFailure(error);
        }
    }

    public void onDestroy() {
        if (maxAdView != null) {
            // Nulling the field makes a second onDestroy do nothing.
            maxAdView.destroy();
            maxAdView = null;
        }
    }

    public void onAdLoaded(MaxAd ad) {
        // Stored before the guard, so refreshes keep the extra info on the latest ad.
        mMaxAd = ad;
        if (loadReported) {
            return;
        }
        loadReported = true;
        if (ad != null) {
            // Revenue times 100000, so 0.0025 gives a cpm of 250. A null ad still reports success
            // with none of these set.
            outerAd.setCpm(ad.getRevenue() * 100000.0);
            outerAd.setSubAdnName(ad.getNetworkName());
            outerAd.setAdnEventExtra(MyAdapterUtils.getMediationInfoJson(ad));
        }
        callback.onSuccess(outerAd);
    }

    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Goes through reportFailure, so a failure after the first result is dropped.
        reportFailure(new PAGMErrorModel(error.getCode(), error.getMessage()));
    }

    public void onAdClicked(MaxAd ad) {
        // Show events go to whatever banner callback the wrapper holds at that moment, and are
        // dropped while it is unset.
        PAGMAdCallback bannerCallback = outerAd.pagmBannerAdCallback;
        if (bannerCallback != null) {
            bannerCallback.onAdClicked();
        }
    }

    public void onAdDisplayed(MaxAd ad) {
        mMaxAd = ad;
        PAGMAdCallback bannerCallback = outerAd.pagmBannerAdCallback;
        if (bannerCallback != null) {
            bannerCallback.onAdShowed();
            // Every display is also reported as revenue, with no payload.
            bannerCallback.onAdReturnRevenue(null);
        }
    }

    public void onAdHidden(MaxAd ad) {
        PAGMAdCallback bannerCallback = outerAd.pagmBannerAdCallback;
        if (bannerCallback != null) {
            bannerCallback.onAdDismissed();
        }
    }

    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        PAGMAdCallback bannerCallback = outerAd.pagmBannerAdCallback;
        if (bannerCallback != null) {
            bannerCallback.onAdShowFailed(new PAGMErrorModel(error.getCode(), error.getMessage()));
        }
    }
}
