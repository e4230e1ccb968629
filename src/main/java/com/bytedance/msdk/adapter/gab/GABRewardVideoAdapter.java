/*
 * Connects a GAB SDK rewarded video ad to the mediation framework's custom reward adapter. load
 * checks the context and the slot id from mTTAbsAdLoaderAdapter. It then fills a
 * GABRewardedRequest with app, device and network values plus the bidding markup, and asks
 * GABRewardedAd to load. The loaded ad is kept in rewardedAd, and the result is reported through
 * callLoadSuccess or callLoadFail. showAd needs that successful load first: it attaches a listener
 * that forwards click, show, close and reward events to the framework, then shows the ad, while
 * getBDAHGabAdData reads the same stored ad.
 */
package com.bytedance.msdk.adapter.gab;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.msdk.adapter.TTAbsAdLoaderAdapter;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.custom.PAGCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.PAGCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.reward.PAGCustomRewardAdapter;
import com.bytedance.msdk.api.v2.slot.PAGAdSlotRewardVideo;
import com.bytedance.sdk.gabadn.api.GABadnAd;
import com.bytedance.sdk.gabadn.api.GabAdData;
import com.bytedance.sdk.gabadn.api.rewarded.GABRewardItem;
import com.bytedance.sdk.gabadn.api.rewarded.GABRewardedAd;
import com.bytedance.sdk.gabadn.api.rewarded.GABRewardedAdInteractionListener;
import com.bytedance.sdk.gabadn.api.rewarded.GABRewardedAdLoadListener;
import com.bytedance.sdk.gabadn.api.rewarded.GABRewardedRequest;
import com.bytedance.sdk.gabadn.core.GABGlobalInfo;
import com.bytedance.sdk.gabadn.core.model.NetExtParams;
import com.bytedance.sdk.gabadn.utils.ToolUtils;
import com.bytedance.sdk.gabadn.utils.UIUtils;

import h.a.c0.c.c;
import h.i.a.b.i;
import h.i.a.e.a;
import h.i.a.e.f;

import java.util.HashMap;
import java.util.Map;

public final class GABRewardVideoAdapter extends PAGCustomRewardAdapter {
    /**
     * Set only in the load listener's onAdLoaded and null until then; while it is null, showAd
     * shows nothing and getBDAHGabAdData returns null.
     */
    public GABRewardedAd rewardedAd;

    @Override
    public i getBDAHGabAdData() {
        // Returns null before a successful load; otherwise GabAdInfoManager builds the result from
        // the stored ad's GabAdData.
        i gabAdData;
        GABadnAd ad = this.rewardedAd;
        if (ad != null) {
            GabAdInfoManager gabAdInfoManager = GabAdInfoManager.INSTANCE;
            GabAdData adData = ad.getGabAdData();
            gabAdData = gabAdInfoManager.generateBDAHAdData(adData);
        } else {
            gabAdData = null;
        }
        return gabAdData;
    }

    @Override
    public void showAd(Activity activity) {
        GABRewardedAd ad = this.rewardedAd;
        if (ad != null) {
            // Set before show so that events raised while the ad opens reach this adapter; each
            // showAd call installs a fresh listener.
            ad.setAdInteractionListener(new GABRewardedAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    a.e("TTMediationSDK_GAB", "gab Rewarded onAdClicked");
                    GABRewardVideoAdapter.this.callRewardClick();
                }

                @Override
                public void onAdDismissed() {
                    a.e("TTMediationSDK_GAB", "gab Rewarded onAdDismissed");
                    GABRewardVideoAdapter.this.callRewardedAdClosed();
                }

                @Override
                public void onAdShowed() {
                    a.e("TTMediationSDK_GAB", "gab Rewarded onAdShowed");
                    GABRewardVideoAdapter.this.callRewardedAdShow();
                }

                @Override
                public void onUserEarnedReward(GABRewardItem item) {
                    a.e("TTMediationSDK_GAB", "gab Rewarded onUserEarnedReward");
                    // The GAB reward item is not read: the framework gets a fixed item with amount
                    // 0, no custom data, an empty name and rewardVerify true, so every earned
                    // reward is passed on as verified.
                    GABRewardVideoAdapter.this.callRewardVerify(new RewardItem() {
                        @Override
                        public float getAmount() {
                            return 0.0f;
                        }

                        @Override
                        public Map<String, Object> getCustomData() {
                            return null;
                        }

                        @Override
                        public String getRewardName() {
                            return "";
                        }

                        @Override
                        public boolean rewardVerify() {
                            return true;
                        }
                    });
                }

                @Override
                public void onUserEarnedRewardFail(int errorCode, String message) {
                    a.e("TTMediationSDK_GAB", "gab Rewarded onUserEarnedRewardFail");
                }
            });
        }
        // With a null activity or no loaded ad nothing is shown and no framework callback fires.
        if (activity != null) {
            GABRewardedAd loadedAd = this.rewardedAd;
            if (loadedAd != null) {
                loadedAd.show(activity);
            }
        }
    }

    @Override
    public void load(Context context, PAGAdSlotRewardVideo pagAdSlotRewardVideo, PAGCustomServiceConfig pagCustomServiceConfig) {
        // A null context or an empty slot id fails at once with "params is null"; otherwise the
        // result arrives later through the load listener.
        a.e("TTMediationSDK_GAB", "gab reward video START LOAD");
        if (context != null) {
            TTAbsAdLoaderAdapter loaderAdapter = this.mTTAbsAdLoaderAdapter;
            String adSlotId = null;
            // TextUtils.isEmpty treats a null loader adapter (giving a null id) and an empty id
            // the same, so both fall through to the failure at the end.
            if (!TextUtils.isEmpty(loaderAdapter != null ? loaderAdapter.getAdSlotId() : null)) {
                TTAbsAdLoaderAdapter currentLoaderAdapter = this.mTTAbsAdLoaderAdapter;
                if (currentLoaderAdapter != null) {
                    adSlotId = currentLoaderAdapter.getAdSlotId();
                }
                // The id is read a second time here, and this fallback keeps adSlotId non-null for
                // the request and the loadAd call.
                if (adSlotId == null) {
                    adSlotId = "";
                }
                GABRewardedRequest request = new GABRewardedRequest();
                // Values come from static fields of h.i.a.a, the Build fields, GabUtils and the
                // GAB SDK's device utilities; rit carries the slot id.
                NetExtParams netExtParams = new NetExtParams();
                netExtParams.appId = h.i.a.a.b;
                netExtParams.appName = h.i.a.a.c;
                netExtParams.channel = h.i.a.a.g;
                netExtParams.versionCode = h.i.a.a.d;
                netExtParams.versionName = h.i.a.a.e;
                netExtParams.updateVersionCode = h.i.a.a.f;
                netExtParams.userId = h.i.a.a.o;
                netExtParams.uoo = f.d().c();
                netExtParams.installId = h.i.a.a.j;
                netExtParams.region = h.i.a.a.a();
                netExtParams.deviceId = h.i.a.a.k;
                netExtParams.language = h.i.a.a.i;
                netExtParams.rit = adSlotId;
                netExtParams.deviceBrand = Build.BRAND;
                netExtParams.devicePlatform = "android";
                netExtParams.deviceType = Build.TYPE;
                GabUtils gabUtils = GabUtils.INSTANCE;
                netExtParams.osVersion = gabUtils.getOsVersion();
                netExtParams.mccMnc = gabUtils.getMccMnc(context);
                netExtParams.access = ToolUtils.getNetworkInfoForDevice(context);
                netExtParams.resolution = UIUtils.getScreenResolution(context);
                netExtParams.gaid = f.d().b("GABRewardVideoAdapter");
                request.netExtParams = netExtParams;
                request.setAdString(getBiddingAdm());
                // prime_rit is added only when the slot gives an ad unit value; otherwise the
                // request carries no extra info.
                if (pagAdSlotRewardVideo != null) {
                    String adUnitAd = pagAdSlotRewardVideo.getAdUnitAd();
                    if (adUnitAd != null) {
                        HashMap<String, Object> extraInfo = new HashMap<>();
                        extraInfo.put("prime_rit", adUnitAd);
                        request.setExtraInfo(extraInfo);
                    }
                }
                // GABGlobalInfo is shared state: every load method in these adapters overwrites
                // ppeEnv just before calling loadAd.
                GABGlobalInfo.get().ppeEnv = c.v.c();
                GABRewardedAd.loadAd(adSlotId, request, new GABRewardedAdLoadListener() {
                    @Override
                    public void onError(int errorCode, String message) {
                        a.c("TTMediationSDK_GAB", "gab reward ad load fail  errorCode:" + errorCode + " message:" + message);
                        GABRewardVideoAdapter.this.callLoadFail(new PAGCustomAdError(errorCode, message));
                    }

                    @Override
                    public void onAdLoaded(GABRewardedAd rewardedAd) {
                        // A callback with a null ad is turned into a load failure with code -99999
                        // and "ad is null", so success is reported only with an ad to show.
                        if (rewardedAd != null) {
                            GABRewardVideoAdapter adapter = GABRewardVideoAdapter.this;
                            a.e("TTMediationSDK_GAB", "gab rewarded onAdLoaded success");
                            // Stored before callLoadSuccess so that a showAd made from the success
                            // callback finds the ad.
                            adapter.rewardedAd = rewardedAd;
                            adapter.callLoadSuccess();
                        } else {
                            GABRewardVideoAdapter.this.callLoadFail(new PAGCustomAdError(-99999, "ad is null"));
                        }
                    }
                });
                return;
            }
        }
        // Reached when the context is null or the slot id is empty, with the same code -99999 as
        // the null-ad case.
        callLoadFail(new PAGCustomAdError(-99999, "params is null"));
    }
}
