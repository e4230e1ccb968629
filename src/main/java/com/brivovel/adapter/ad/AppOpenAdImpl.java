/*
 * Holds the state and logic behind AppOpenAd. loadAd submits work to the PAGM thread executor and
 * returns at once. The outcome comes back through the MAX listener methods, which AppOpenAd
 * forwards here. onAdLoaded and onAdLoadFailed finish the load through the load callback. Display,
 * hide, click and display-failure events go to the outer ad's pagmAppOpenAdCallback and are
 * dropped while it is null.
 */
package com.brivovel.adapter.ad;

import android.app.Activity;
import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMUtils;
import com.brivovel.adapter.MyAdapterUtils;

import d.q_2;

import java.util.HashMap;
import java.util.Map;

public class AppOpenAdImpl {
    private final AppOpenAd outerAd;
    private final PAGMAppOpenAdConfiguration configuration;
    private final PAGMAdLoadCallback<PAGMAppOpenAd> callback;
    /**
     * Public and never assigned inside this class; isReadyStatus treats a null value as not ready.
     */
    public MaxAppOpenAd maxAppOpenAd;
    /**
     * Last MaxAd seen, set by onAdLoaded and again by onAdDisplayed, and exposed through
     * getMediaExtraInfo.
     */
    private MaxAd mMaxAd;

    public AppOpenAdImpl(AppOpenAd outerAd, PAGMAppOpenAdConfiguration configuration, PAGMAdLoadCallback<PAGMAppOpenAd> callback) {
        this.outerAd = outerAd;
        this.configuration = configuration;
        this.callback = callback;
    }

    public AppOpenAd getOuterAd() {
        return outerAd;
    }

    public void loadAd(String appKey) {
        // The request runs on the executor thread; this method returns before any callback fires.
        PAGMUtils.getThreadExecutor().submit(new q_2(this, appKey, configuration, callback));
    }

    public Map<String, Object> getMediaExtraInfo() {
        // Returns an empty map until a MaxAd has been recorded, and after that a single "max_ad"
        // entry.
        Map<String, Object> maplovin = new HashMap<String, Object>();
        if (mMaxAd != null) {
            maplovin.put("max_ad", mMaxAd);
        }
        return maplovin;
    }

    public void showAd(Activity activity) {
        Bundle extras = configuration.getMediationExtras();
        // The scenario is null when the extras or their "scenario" key are missing.
        String scenario = MyAdapterUtils.getScenario(extras);
        maxAppOpenAd.showAd(scenario);
    }

    public PAGMBaseAd.AdIsReadyStatus isReadyStatus() {
        return maxAppOpenAd != null && maxAppOpenAd.isReady() ? PAGMBaseAd.AdIsReadyStatus.AD_IS_READY : PAGMBaseAd.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public void onAdLoaded(MaxAd ad) {
        if (ad != null) {
            mMaxAd = ad;
            double cpm = ad.getRevenue();
            String info = ad.getNetworkName();
            // Revenue is multiplied by 100000 before it is set as the cpm; for example, a revenue
            // of 0.00123 becomes 123.0.
            outerAd.setCpm(cpm * 100000.0);
            outerAd.setSubAdnName(info);
            outerAd.setAdnEventExtra(MyAdapterUtils.getMediationInfoJson(ad));
        }
        // Success is reported even for a null ad, in which case cpm, network name and event extra
        // are left unset.
        callback.onSuccess(outerAd);
    }


    public void onAdLoadFailed(String s, MaxError maxError) {
        // The MAX code and message are copied unchanged, so MAX codes can overlap the adapter's
        // 101–110 range.
        PAGMErrorModel error = new PAGMErrorModel(maxError.getCode(), maxError.getMessage());
        callback.onFailure(error);
    }

    public void onAdDisplayed(MaxAd maxAd) {
        mMaxAd = maxAd;
        if (null != outerAd.pagmAppOpenAdCallback){
            outerAd.pagmAppOpenAdCallback.onAdShowed();
            // A revenue event with a null argument is raised right after every showed event.
            outerAd.pagmAppOpenAdCallback.onAdReturnRevenue(null);
        }
    }

    public void onAdHidden(MaxAd maxAd) {
        if (null != outerAd.pagmAppOpenAdCallback){
            outerAd.pagmAppOpenAdCallback.onAdDismissed();
        }
    }

    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        if (null != outerAd.pagmAppOpenAdCallback){
            PAGMErrorModel error = new PAGMErrorModel(maxError.getCode(), maxError.getMessage());
            outerAd.pagmAppOpenAdCallback.onAdShowFailed(error);
        }
    }

    public void onAdClicked(MaxAd maxAd) {
        if (null != outerAd.pagmAppOpenAdCallback){
            outerAd.pagmAppOpenAdCallback.onAdClicked();
        }
    }
}
