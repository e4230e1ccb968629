/*
 * Wraps an ATInterstitial as a mediation ad object. loadAd creates the interstitial for a
 * placement id, attaches the shared adListener and starts loading, and the listener forwards each
 * callback to abstract hooks that subclasses implement to report to the mediation layer. showAd
 * plays the ad only when the interstitial reports ready, and otherwise reports a show failure.
 * loadAd must run before showAd, because mToponInterstitial is only assigned there. onDestroy
 * marks the object destroyed, then detaches the listener and drops the reference on the UI thread.
 */
package com.bytedance.msdk.adapter.topon.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.bytedance.msdk.adapter.util.ThreadHelper;
import com.bytedance.msdk.api.TTAdConstant;
import com.bytedance.msdk.base.TTBaseAd;

import mediation.sdk.base.context.GlobalInfo;
import mediation.sdk.base.log.MSDKLogUtils;

import java.util.Map;

public abstract class TopOnInterstitialAd extends TTBaseAd {
    public ATInterstitial mToponInterstitial;
    /**
     * Volatile, so the write in onDestroy is visible to threads that call hasDestroyed.
     */
    public volatile boolean destroyed = false;
    @Override
    public boolean hasDestroyed() {
        return destroyed;
    }

    @Override
    public void onDestroy() {
        // Set at once, before the UI-thread cleanup runs, so hasDestroyed already returns true
        // while the listener may still be attached.
        destroyed = true;
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check covers a destroy before any load, a load that returned early on
                // an empty id, and a repeated destroy.
                if (mToponInterstitial != null) {
                    mToponInterstitial.setAdListener(null);
                    mToponInterstitial = null;
                }
            }
        });
        super.onDestroy();
    }

    @Override
    public void showAd(Activity activity, Map<TTAdConstant.GroMoreExtraKey, Object> groMoreExtra) {
        MSDKLogUtils.d("TTMediationSDK_TOPON", "showAd toponInterstitial ad");
        // Null here means loadAd never created the interstitial, or destroy has already cleared
        // it; both cases go to the show-failure hook with code -1.
        if (mToponInterstitial != null && mToponInterstitial.isAdReady()) {
            mToponInterstitial.show(activity);
        } else {
            interstitialAdShowFail(new com.bytedance.msdk.api.AdError(-1, "toponInterstitial showAd fail"));
        }
    }

    public void loadAd(String toponPlacementId,int adType){
        MSDKLogUtils.d("TTMediationSDK_TOPON", "start to load toponInterstitial ad slotId: " + toponPlacementId + " sunadType=" + adType);

        // A null or empty placement id is reported through the load-failure hook, and no
        // interstitial is created.
        if (TextUtils.isEmpty(toponPlacementId)) {
            notifyTopOnInterstitialAdFailed(new com.bytedance.msdk.api.AdError("load error, activity is null or privacy config conflict!"));
            return;
        }
        // Built with the global application context rather than an Activity; the Activity is only
        // needed later, in showAd.
        mToponInterstitial = new ATInterstitial(GlobalInfo.getContext(), toponPlacementId);
        // The listener is attached before load(), so load callbacks reach it.
        mToponInterstitial.setAdListener(adListener);
        mToponInterstitial.load();
    }

    public abstract void notifyTopOnInterstitialAdLoaded(TTBaseAd bannerAd);

    public abstract void notifyTopOnInterstitialAdFailed(com.bytedance.msdk.api.AdError adError);
    public abstract void interstitialAdShowFail(com.bytedance.msdk.api.AdError adError);

    public abstract void interstitialAdShow();
    public abstract void interstitialAdClicked();
    public abstract void interstitialAdClose();
    /**
     * One listener instance, created at construction, serves every load; it is non-null by the
     * time loadAd attaches it.
     */
    public ATInterstitialListener adListener = new ATInterstitialListener() {
        @Override
        public void onInterstitialAdLoaded() {
            // The status check only feeds the log, and the ad is reported loaded even when info or
            // its top ad is null; the converted price is eCPM times 100, so 1.5 logs as 150.0.
            ATAdStatusInfo info = mToponInterstitial.checkAdStatus();
            if (info != null && info.getATTopAdInfo() != null) {
                ATAdInfo atAdInfo = info.getATTopAdInfo();
                double price = atAdInfo.getEcpm() * 100.0;
                MSDKLogUtils.d("TTMediationSDK_TOPON",
                        "toponInterstitial load success callback - onAdLoaded, realEcpm:" + atAdInfo.getEcpm()
                                + " ,convertEcpm:" + price);
            }
            notifyTopOnInterstitialAdLoaded(TopOnInterstitialAd.this);
        }
        @Override
        public  void onInterstitialAdLoadFail(com.anythink.core.api.AdError adError) {
            MSDKLogUtils.i("TTMediationSDK_TOPON", "toponInterstitial load fail callback - onAdLoadFailed, errorMsg: "
                    + adError.getDesc() + ", errorCode: " + adError.getCode());
            // The network code and description are folded into the message as "code-desc", and the
            // mediation code is fixed at -1.
            notifyTopOnInterstitialAdFailed(new com.bytedance.msdk.api.AdError(-1, adError.getCode() + "-" + adError.getDesc()));
        }
        @Override
        public void onInterstitialAdClicked(ATAdInfo entity) {
            MSDKLogUtils.i("TTMediationSDK_TOPON", "toponInterstitial show callback - onAdClicked");
            interstitialAdClicked();
        }
        @Override
        public void onInterstitialAdShow(ATAdInfo entity) {
            MSDKLogUtils.i("TTMediationSDK_TOPON", "toponInterstitial show callback - onAdShow");
            interstitialAdShow();
        }
        @Override
        public void onInterstitialAdClose(ATAdInfo entity) {
            MSDKLogUtils.i("TTMediationSDK_TOPON", "toponInterstitial show callback - onAdClose");
            interstitialAdClose();
        }
        @Override
        public void onInterstitialAdVideoStart(ATAdInfo entity) {}
        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo entity) {}
        @Override
        public void onInterstitialAdVideoError(com.anythink.core.api.AdError adError) {
            // A playback error is reported through the load-failure hook with the same "code-desc"
            // message, not through interstitialAdShowFail.
            MSDKLogUtils.i("TTMediationSDK_TOPON", "toponInterstitial load fail callback - onAdLoadFailed, errorMsg: "
                    + adError.getDesc() + ", errorCode: " + adError.getCode());
            notifyTopOnInterstitialAdFailed(new com.bytedance.msdk.api.AdError(-1, adError.getCode() + "-" + adError.getDesc()));
        }
    };

}
