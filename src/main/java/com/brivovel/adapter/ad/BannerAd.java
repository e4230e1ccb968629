/*
 * Standard banner ad object for the mediation layer and its MAX ad-view listener. Load, view,
 * extra info, destroy and most MAX events are forwarded to a BannerAdImpl.
 */
package com.brivovel.adapter.ad;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;

import java.util.Map;

public class BannerAd extends PAGMBannerAd implements MaxAdViewAdListener {
    /**
     * Holds the banner view and load state; this wrapper keeps nothing else.
     */
    private final BannerAdImpl adImpl;

    public BannerAd(PAGMBannerAdConfiguration pagmBannerAdConfiguration, PAGMAdLoadCallback<PAGMBannerAd> pagmAdLoadCallback) {
        this.adImpl = new BannerAdImpl(this, pagmBannerAdConfiguration, pagmAdLoadCallback);
    }

    @Override
    public View getBannerView() {
        return adImpl.getBannerView();
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return adImpl.getMediaExtraInfo();
    }

    @Override
    public PAGMBaseAd.AdIsReadyStatus isReadyStatus() {
        // Readiness comes from the PAGMBannerAd base class, not from the impl.
        return super.isReadyStatus();
    }

    public void loadAd(String appKey) {
        adImpl.loadAd(appKey);
    }


    @Override
    public void onDestroy() {
        // The base class is destroyed before the impl releases its own resources.
        super.onDestroy();
        adImpl.onDestroy();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        adImpl.onAdLoaded(ad);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        adImpl.onAdLoadFailed(adUnitId, error);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        adImpl.onAdClicked(ad);
    }

    /**
     * Expand and collapse events are ignored and reach no PAGM callback.
     */
    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        adImpl.onAdDisplayed(ad);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Hide and display events go to the impl like the other forwarded MAX callbacks.
        adImpl.onAdHidden(ad);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        adImpl.onAdDisplayFailed(ad, error);
    }
}
