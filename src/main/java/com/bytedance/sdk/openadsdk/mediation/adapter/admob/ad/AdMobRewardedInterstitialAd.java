/*
 * Wrapper that the mediation layer holds for an AdMob rewarded interstitial. Loading and showing
 * go straight to AdMobRewardedInterstitialAdImpl, which gets this wrapper, the configuration and
 * the load callback. Readiness and the media extra come from the impl's state.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.admob.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;

import java.util.HashMap;
import java.util.Map;

/** The AdMob rewarded interstitial as Pangle holds it; the work is done by its impl. */
public class AdMobRewardedInterstitialAd extends PAGMRewardAd {
    private final AdMobRewardedInterstitialAdImpl adImpl;

    public AdMobRewardedInterstitialAd(PAGMRewardAdConfiguration configuration, PAGMAdLoadCallback<PAGMRewardAd> callback) {
        this.adImpl = new AdMobRewardedInterstitialAdImpl(this, configuration, callback);
    }

    public void loadAd() {
        adImpl.loadAd();
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        // Ready means only that the impl's ad field is non-null.
        return adImpl.mRewardedInterstitialAd != null ? AdIsReadyStatus.AD_IS_READY : AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> extraInfo = new HashMap<>();
        // request_id is added only when the impl has one; otherwise the map is empty.
        String requestId = adImpl.getReqId();
        if (requestId != null) {
            extraInfo.put("request_id", requestId);
        }
        return extraInfo;
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> localExtra) {
        adImpl.showAd(activity);
    }
}
