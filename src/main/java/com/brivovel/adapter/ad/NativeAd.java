/*
 * Serves as NativeAdLoading's Owner. loadAd hands the configuration to the loader, which prices
 * this ad through ad(). The result comes back through onLoaded, which keeps the rendered view and
 * reports success, or through onFailed. getMediaExtraInfo and onDestroy delegate to the same
 * loader.
 */
package com.brivovel.adapter.ad;

import android.view.View;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;

import java.util.Map;

/** A MAX native ad for Pangle: MAX renders it, and the host places the rendered view. */
public class NativeAd extends PAGMNativeAd implements NativeAdLoading.Owner {
    private final PAGMNativeAdConfiguration configuration;
    private final PAGMAdLoadCallback<PAGMNativeAd> callback;
    /**
     * Built during field initialisation with this as owner, so it exists before any call to
     * loadAd.
     */
    private final NativeAdLoading loading = new NativeAdLoading(this);
    private MaxNativeAdView adView;

    public NativeAd(PAGMNativeAdConfiguration configuration, PAGMAdLoadCallback<PAGMNativeAd> callback) {
        this.configuration = configuration;
        this.callback = callback;
    }

    public void loadAd(String appKey) {
        loading.load(configuration);
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return loading.getMediaExtraInfo();
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        // Ready only after onLoaded stores a view; onDestroy clears it again.
        return adView != null ? AdIsReadyStatus.AD_IS_READY : AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loading.destroy();
        adView = null;
    }

    @Override
    public PAGMBaseAd ad() {
        return this;
    }

    @Override
    public PAGMAdCallback showCallback() {
        // May be null; NativeAdLoading checks for null before relaying a click.
        return pagmNativeAdCallback;
    }

    @Override
    public void onLoaded(MaxNativeAdView view) {
        adView = view;
        // Every onLoaded call reports success, replacing any earlier view.
        callback.onSuccess(this);
    }

    @Override
    public void onFailed(PAGMErrorModel error) {
        callback.onFailure(error);
    }
}
