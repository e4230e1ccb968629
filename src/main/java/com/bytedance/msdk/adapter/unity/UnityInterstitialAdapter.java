/*
 * Adapts Unity Ads interstitials to the mediation base adapter. loadAd checks that an ad slot and
 * an app id from the server config are present, then calls UnityAds.load for the slot id; on
 * success it hands a fresh UnityFullVideo to notifyAdLoaded. UnityFullVideo.showAd calls
 * UnityAds.show for the same slot id and relays show failure, start, click and completion to
 * mTTAdatperCallback when that callback is an ITTAdapterInterstitialListener. The app id is only
 * checked for presence and is not passed to Unity here.
 */
package com.bytedance.msdk.adapter.unity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.adapter.ad.PAGInterstitialBaseAdapter;
import com.bytedance.msdk.adapter.listener.ITTAdapterInterstitialListener;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TTAdConstant;
import com.bytedance.msdk.base.TTBaseAd;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import mediation.sdk.base.log.MSDKLogUtils;

import java.util.Map;

public class UnityInterstitialAdapter extends PAGInterstitialBaseAdapter {
    /**
     * Kept across loads and overwritten only when the config has the key, so a value from an
     * earlier load survives a config without it.
     */
    public String appId;

    @Override
    public String getSdkVersion() {
        // If the version call throws, "0.0" is returned instead of the exception propagating.
        try {
            return UnityAds.getVersion();
        }catch (Exception exception){
            return "0.0";
        }
    }

    @Override
    public void loadAd(Context context, Map<String, Object> serverExtra) {
        // The base load runs first; the slot check below reads mGMAdSlotInterstitial after it.
        super.loadAd(context,serverExtra);
        MSDKLogUtils.d("TTMediationSDK_UNITY", "loadAd Uniyt prepare load ad");
        if (mGMAdSlotInterstitial == null) {
            notifyLoadFailBecauseGMAdSlotIsNull();
            return;
        }
        // With no server config, it returns without reporting success or failure.
        if (serverExtra == null) {
            return;
        }
        // The cast requires a String value; any other type throws ClassCastException.
        if(serverExtra.containsKey("tt_ad_network_config_appid")){
            appId = (String) serverExtra.get("tt_ad_network_config_appid");
        }
        if (TextUtils.isEmpty(appId)) {
            MSDKLogUtils.e("TTMediationSDK_UNITY", "loadAd Uniyt ad load error mAppId == null");
            notifyAdFailed(new AdError("Unity AppId can not be null "));
            return;
        }
        // Created before the load so the load callback can hand this same instance to
        // notifyAdLoaded.
        final UnityFullVideo unityFullVideo =
                new UnityFullVideo();
        UnityAds.load(getAdSlotId(), new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {
                MSDKLogUtils.d("TTMediationSDK_UNITY", "onUnityAdsAdLoaded Unity load ad success");
                notifyAdLoaded(unityFullVideo);
            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                MSDKLogUtils.e("TTMediationSDK_UNITY", "onUnityAdsFailedToLoad Uniyt ad load fail " +
                        "s:" + s +
                        ", s1: " + s1 + ", error: " + unityAdsLoadError.toString());

                // The message joins the error enum with both strings, for example "<error>
                // error_msg  s = <id> s1 = <text>".
                notifyAdFailed(new AdError(unityAdsLoadError + " error_msg  s = " + s + " s1 = " + s1));
            }
        });
    }

    /**
     * Does nothing; destroyed state is tracked by each UnityFullVideo.
     */
    @Override
    public void destroy() {

    }
    /**
     * An inner, non-static class, so it reads the adapter's slot id and mTTAdatperCallback
     * directly.
     */
    public class UnityFullVideo extends TTBaseAd {
        public boolean destroyed = false;

        @Override
        public boolean hasDestroyed() {
            return destroyed;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            destroyed = true;
        }

        @Override
        public void showAd(Activity activity, Map<TTAdConstant.GroMoreExtraKey, Object> groMoreExtra) {
            // Readiness is not checked here; if Unity cannot show, it reports through
            // onUnityAdsShowFailure.
            UnityAds.show(activity, UnityInterstitialAdapter.this.getAdSlotId(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                    MSDKLogUtils.e("TTMediationSDK_UNITY", "--==-- unity full show fail: " +
                            "unityAdsShowError:" + unityAdsShowError.toString() +
                            " erroMsg: " + s +
                            ", s1: " + s1 + ", error: " + unityAdsShowError.toString());
                    // instanceof is false for null, so every relay drops the event when no
                    // interstitial listener is set.
                    if (mTTAdatperCallback instanceof ITTAdapterInterstitialListener) {
                        ITTAdapterInterstitialListener listener = (ITTAdapterInterstitialListener) mTTAdatperCallback;
                        listener.onInterstitialShowFail(new AdError(unityAdsShowError + " error_msg  s = " + s + " s1 = " + s1));
                    }
                }

                @Override
                public void onUnityAdsShowStart(String s) {
                    MSDKLogUtils.d("TTMediationSDK_UNITY", "--==-- unity full show start: " + s);
                    if (mTTAdatperCallback instanceof ITTAdapterInterstitialListener) {
                        ITTAdapterInterstitialListener listener = (ITTAdapterInterstitialListener) mTTAdatperCallback;
                        listener.onInterstitialShow();
                    }
                }

                @Override
                public void onUnityAdsShowClick(String s) {
                    MSDKLogUtils.d("TTMediationSDK_UNITY", "--==-- unity full show click: " + s);
                    if (mTTAdatperCallback instanceof ITTAdapterInterstitialListener) {
                        ITTAdapterInterstitialListener listener = (ITTAdapterInterstitialListener) mTTAdatperCallback;
                        listener.onInterstitialAdClick();
                    }
                }

                @Override
                public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                    MSDKLogUtils.d("TTMediationSDK_UNITY", "--==-- unity full show complete: " + s +", complete state: " +unityAdsShowCompletionState.toString());
                    // Every completion state, whether completed or skipped, is mapped to
                    // onInterstitialClosed.
                    if (mTTAdatperCallback instanceof ITTAdapterInterstitialListener) {
                        ITTAdapterInterstitialListener listener = (ITTAdapterInterstitialListener) mTTAdatperCallback;
                        listener.onInterstitialClosed();
                    }
                }
            });
        }
    }

    @Override
    public String getAdNetWorkName() {
        return "unity";
    }
}
