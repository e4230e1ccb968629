// Stand-in for the Vungle ad SDK (an ad service, not rebuilt; its members keep the SDK's short
// names that the adapters call): loads nothing, answers no fill unless a test sets
// adstandin.AdStandIn.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface NativeAdListener {
    void onNativeAdLoaded(NativeAd nativeAd);

    void onAdLoadError(String placementId, VungleException exception);

    void onAdPlayError(String placementId, VungleException exception);

    void onAdClick(String placementId);

    void onAdLeftApplication(String placementId);

    void creativeId(String creativeId);

    void onAdImpression(String placementId);
}
