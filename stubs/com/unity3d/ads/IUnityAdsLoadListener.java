// Stand-in for the Unity Ads SDK (an ad service, not rebuilt): loads nothing, answers no fill
// unless a test sets adstandin.AdStandIn.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
