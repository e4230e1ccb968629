/*
 * App-open ad object handed to the mediation layer, which also acts as its MAX listener. Every
 * call is forwarded to an AppOpenAdImpl that holds the real state, so this class keeps only the
 * impl reference.
 */
package com.brivovel.adapter.ad;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAdConfiguration;

import java.util.Map;

public class AppOpenAd extends PAGMAppOpenAd implements MaxAdListener {
    private final AppOpenAdImpl adImpl;
    public AppOpenAd(PAGMAppOpenAdConfiguration pagmAppOpenAdConfiguration, PAGMAdLoadCallback<PAGMAppOpenAd> pagmAdLoadCallback) {
        // The impl receives this object so it can set cpm and revenue fields on it and raise
        // events through its pagmAppOpenAdCallback.
        this.adImpl = new AppOpenAdImpl(this, pagmAppOpenAdConfiguration, pagmAdLoadCallback);
    }

    public void loadAd(String appKey) {
        adImpl.loadAd(appKey);
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return adImpl.getMediaExtraInfo();
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> mediaInfo) {
        // Only the activity is forwarded; the impl's showAd takes the scenario from the
        // configuration extras.
        adImpl.showAd(activity);
    }

    @Override
    public PAGMBaseAd.AdIsReadyStatus isReadyStatus() {
        // Readiness depends on the MAX ad object held by the impl, not on any state kept here.
        return adImpl.isReadyStatus();
    }

    /**
     * MaxAdListener callbacks pass through unchanged; the impl turns them into PAGM load and show
     * callbacks.
     */
    public void onAdLoaded(MaxAd ad) {
        adImpl.onAdLoaded(ad);
    }


    public void onAdLoadFailed(String adUnitId, MaxError error) {
        adImpl.onAdLoadFailed(adUnitId, error);
    }

    public void onAdDisplayed(MaxAd ad) {
        adImpl.onAdDisplayed(ad);
    }

    public void onAdHidden(MaxAd ad) {
        adImpl.onAdHidden(ad);
    }

    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        adImpl.onAdDisplayFailed(ad, error);
    }

    public void onAdClicked(MaxAd ad) {
        adImpl.onAdClicked(ad);
    }
}
