/*
 * Loads Smaato banners through the native-ad mediation slot. loadAd needs a non-null native slot,
 * context and server extras. It reads tt_ad_sub_type, and only for sub-type 6 it creates a
 * NativeMixBannerAd and starts its banner load with the slot id, adm and the slot's banner size.
 * The inner class forwards the banner's load, failure, show and click events to the enclosing
 * adapter's notify methods and native listener. An empty or other sub-type starts no load and
 * sends no callback, while any Throwable during setup is reported as error 90009.
 */
package com.bytedance.msdk.adapter.smaato;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.adapter.ad.PAGNativeBaseAdapter;
import com.bytedance.msdk.adapter.smaato.ad.SmaatoBannerBaseAd;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.PAGAdSlotNative;
import com.bytedance.msdk.base.TTBaseAd;
import com.smaato.sdk.core.SmaatoSdk;

import lib.novel.base.log.Logger;
import java.util.Map;

public final class SmaatoNativeAdapter extends PAGNativeBaseAdapter {

    /**
     * Being an inner class lets its callbacks reach the enclosing adapter's listener and notify
     * methods directly.
     */
    public final class NativeMixBannerAd extends SmaatoBannerBaseAd {

        @Override
        public void onBannerAdClick() {
            // The native listener may be absent, so the click is then only logged.
            if (mTTNativeAdListener != null) {
                mTTNativeAdListener.onAdClick();
            }
            Logger.debug("TTMediationSDK_SMAATO", "smaato native_banner onAdClick()");
        }

        @Override
        public void onBannerAdShow() {
            if (mTTNativeAdListener != null) {
                mTTNativeAdListener.onAdShow();
            }
            Logger.debug("TTMediationSDK_SMAATO", "smaato native_banner onBannerAdShow()");
        }

        @Override
        public void notifyBannerAdLoaded(TTBaseAd smaatoBannerAd) {
            // The banner ad object itself is passed up as the loaded native ad.
            SmaatoNativeAdapter.this.notifyAdLoaded(smaatoBannerAd);
            Logger.debug("TTMediationSDK_SMAATO", "smaato native_banner notifyAdLoaded()");
        }

        @Override
        public void notifyBannerAdLoadFailed(AdError adError) {
            SmaatoNativeAdapter.this.notifyAdFailed(adError);
            Logger.error("TTMediationSDK_SMAATO", "smaato native_banner notifyBannerAdLoadFailed() " + adError.code + " " + adError.message);
        }

        @Override
        public int getNativeAdType() {
            // 原生 Banner 归为类型1
            return 1;
        }
    }

    @Override
    public void loadAd(Context context, Map<String, Object> serverExtra) {
        super.loadAd(context, serverExtra);

        Logger.debug("TTMediationSDK_SMAATO", "Smaato Native prepare load ad");

        PAGAdSlotNative nativeSlot = mGMAdSlotNative;
        if (nativeSlot != null) {
            try {
                // Missing extras or context are reported as the same 90009 load exception that the
                // catch uses.
                if (serverExtra == null || context == null) {
                    notifyAdFailed(new AdError(90009, "adn load exception"));
                    return;
                }

                // 获取子类型：6 为 Banner
                String tt_ad_sub_type = "";
                Object adSubTypeObject = serverExtra.get("tt_ad_sub_type");
                if (adSubTypeObject != null) {
                    tt_ad_sub_type = adSubTypeObject.toString();
                }

                if (!TextUtils.isEmpty(tt_ad_sub_type)) {
                    // parseInt throws NumberFormatException on non-numeric text, which the catch
                    // below reports as error 90009.
                    int subType = Integer.parseInt(tt_ad_sub_type);
                    // Any sub-type other than 6 leaves the load without a success or failure
                    // notification.
                    if (subType == 6) { // Banner
                        Logger.debug("TTMediationSDK_SMAATO", "native loadAd, subAdType: banner" +
                                ", slotId: " + getAdSlotId() +
                                ", count: " + getAdLoadCount() +
                                ", rit: " + getAdapterRit());
                        NativeMixBannerAd nativeMixBannerAd = new NativeMixBannerAd();
                        String adSlotId = getAdSlotId();
                        String adm = getAdm();
                        // In SmaatoBannerBaseAd a size of 1 selects the 320x50 banner and any
                        // other value, such as 3, selects the 300x250 rectangle.
                        Integer bannerSize = nativeSlot != null ? nativeSlot.getBannerSize() : 3;
                        nativeMixBannerAd.loadAd(context, adSlotId, adm, bannerSize);
                    }
                }
            } catch (Throwable e) {
                Logger.error("TTMediationSDK_SMAATO", "Smaato native load error");
                notifyAdFailed(new AdError(90009, "adn load exception"));
            }
        } else {
            // A null native slot is reported through the base class's dedicated failure path
            // instead of error 90009.
            notifyLoadFailBecauseGMAdSlotIsNull();
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public String getAdNetWorkName() {
        return "smaato";
    }

    @Override
    public String getSdkVersion() {
        // When the SDK's version lookup throws an Exception the method returns "0.0"; an Error
        // still propagates.
        try {
            return SmaatoSdk.getVersion();
        } catch (Exception e) {
            return "0.0";
        }
    }
}
