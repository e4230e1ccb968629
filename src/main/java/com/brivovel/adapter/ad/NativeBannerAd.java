/*
 * Reuses NativeAdLoading as a banner. This class is the loader's Owner, so the loader prices it
 * and hands the rendered native view to onLoaded, which keeps it as the banner view and reports
 * success. Clicks reach the inherited banner callback through showCallback.
 */
package com.brivovel.adapter.ad;

import android.view.View;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;

import java.util.Map;

/** A banner slot served by a MAX native ad (sub ad type 4): the rendered native view is the banner. */
public class NativeBannerAd extends PAGMBannerAd implements NativeAdLoading.Owner {
    private final PAGMBannerAdConfiguration configuration;
    private final PAGMAdLoadCallback<PAGMBannerAd> callback;
    /**
     * Created with this as owner while fields initialise; its constructor only stores the
     * reference.
     */
    private final NativeAdLoading loading = new NativeAdLoading(this);
    private MaxNativeAdView bannerView;

    public NativeBannerAd(PAGMBannerAdConfiguration configuration, PAGMAdLoadCallback<PAGMBannerAd> callback) {
        this.configuration = configuration;
        this.callback = callback;
    }

    public void loadAd(String appKey) {
        loading.load(configuration);
    }

    @Override
    public View getBannerView() {
        // Null until onLoaded and again after onDestroy.
        return bannerView;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return loading.getMediaExtraInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the MAX ad and loader, then drops the view so getBannerView returns null.
        loading.destroy();
        bannerView = null;
    }

    @Override
    public PAGMBaseAd ad() {
        return this;
    }

    @Override
    public PAGMAdCallback showCallback() {
        return pagmBannerAdCallback;
    }

    @Override
    public void onLoaded(MaxNativeAdView view) {
        bannerView = view;
        // Each onLoaded reports success again with the new view.
        callback.onSuccess(this);
    }

    @Override
    public void onFailed(PAGMErrorModel error) {
        callback.onFailure(error);
    }
}
