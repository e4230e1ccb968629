/*
 * Holds one MaxNativeAdLoader on behalf of an Owner. load validates the unit id and context,
 * creates the loader with this as listener and starts it, and the callbacks feed results back to
 * the owner. A loaded ad is priced on owner.ad() before owner.onLoaded gets the view, so the owner
 * already sees a priced ad when it reports success. Clicks go to owner.showCallback() when it is
 * set.
 */
package com.brivovel.adapter.ad;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.brivovel.adapter.MyAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one MAX native ad for a Pangle native or native-banner wrapper and relays its events;
 * the wrapper says what to do with the rendered view.
 */
final class NativeAdLoading extends MaxNativeAdListener {
    interface Owner {
        PAGMBaseAd ad();

        PAGMAdCallback showCallback();

        void onLoaded(MaxNativeAdView view);

        void onFailed(PAGMErrorModel error);
    }

    private final Owner owner;
    private MaxNativeAdLoader loader;
    /**
     * Kept so destroy can release the ad itself before the loader.
     */
    private MaxAd mMaxAd;

    NativeAdLoading(Owner owner) {
        this.owner = owner;
    }

    void load(PAGMAdConfiguration configuration) {
        Bundle serverParameters = configuration.getServerParameters();
        // A null bundle gives a null id and fails like an empty one. The loader is created only
        // after both checks pass.
        String adUnitId = serverParameters == null ? null : serverParameters.getString(MyAdapterUtils.KEY_APP_AD_UNIT_ID);
        if (TextUtils.isEmpty(adUnitId)) {
            owner.onFailed(MyAdapterUtils.getAdapterError(MyAdapterUtils.ERROR_INVALID_AD_UNIT_ID));
            return;
        }
        Context context = configuration.getContext();
        if (context == null) {
            owner.onFailed(MyAdapterUtils.getAdapterError(MyAdapterUtils.ERROR_INVALID_CONTEXT));
            return;
        }
        loader = new MaxNativeAdLoader(adUnitId, context);
        loader.setNativeAdListener(this);
        loader.loadAd();
    }

    Map<String, Object> getMediaExtraInfo() {
        // A new map per call, with the latest ad under max_ad; empty before a load.
        Map<String, Object> extraInfo = new HashMap<>();
        if (mMaxAd != null) {
            extraInfo.put("max_ad", mMaxAd);
        }
        return extraInfo;
    }

    void destroy() {
        if (loader != null) {
            // The ad is destroyed first, then the loader. Clearing loader makes repeat calls do
            // nothing.
            if (mMaxAd != null) {
                loader.destroy(mMaxAd);
            }
            loader.destroy();
            loader = null;
        }
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
        // Stored even when null, which leaves the extra info empty.
        mMaxAd = ad;
        if (ad != null) {
            PAGMBaseAd outer = owner.ad();
            // For example, revenue 0.0025 sets a cpm of 250.
            outer.setCpm(ad.getRevenue() * 100000.0);
            outer.setSubAdnName(ad.getNetworkName());
            outer.setAdnEventExtra(MyAdapterUtils.getMediationInfoJson(ad));
        }
        owner.onLoaded(view);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        // Every failure is passed on to the owner.
        owner.onFailed(new PAGMErrorModel(error.getCode(), error.getMessage()));
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        PAGMAdCallback callback = owner.showCallback();
        if (callback != null) {
            callback.onAdClicked();
        }
    }
}
