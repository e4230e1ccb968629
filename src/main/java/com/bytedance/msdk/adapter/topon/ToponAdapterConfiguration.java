/*
 * Sets the ATSDK data-upload privacy level and initializes that SDK for the mediation layer.
 * setPrivacyConfig maps the limit-personal-ads flag to level 1 or 0, using ContextProvider's
 * context. initAdn runs under a class-wide lock, answers success at once when already inited and
 * given a callback, and otherwise calls initToponSdk only for non-empty config. A false result
 * from initToponSdk is reported to the callback as failure. initToponSdk calls ATSDK.init with
 * app_id and app_key, then marks the adapter inited, reports success and sends the init-end cost
 * event right after that call.
 */
package com.bytedance.msdk.adapter.topon;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.bytedance.msdk.adapter.config.IGMInitAdnResult;
import com.bytedance.msdk.adapter.config.TTBaseAdapterConfiguration;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdEvent4Outer;
import com.bytedance.msdk.api.v2.PAGPrivacyConfig;

import base.ads.core.util.ContextHolder;
import base.sdk.common.env.ContextProvider;
import lib.novel.base.log.Logger;
import java.util.Map;

/**
 * ClassName: ToponAdapterConfiguration
 * Description: Topon广告的适配器配置类，负责SDK的初始化和GDPR隐私设置。
 */
public class ToponAdapterConfiguration extends TTBaseAdapterConfiguration {

    /**
     * 设置 GDPR 隐私模式
     */
    @Override
    public void setPrivacyConfig(PAGPrivacyConfig pagPrivacyConfig) {
        Context context = ContextProvider.getContext();

        // Without a context no privacy level is set, and the SDK keeps whatever level it already
        // has.
        if (context == null) {
            return;
        }

        if (pagPrivacyConfig != null) {
            Logger.debug("TTMediationSDK_personal_ads_type", "setPrivacyConfig: top-on limit-value: " + pagPrivacyConfig.isLimitPersonalAds());
            // Example: isLimitPersonalAds true gives level 1 (non-personalized), false gives 0
            // (personalized data allowed).
            int toponPrivacy =
                    pagPrivacyConfig.isLimitPersonalAds() ? 1 : 0;

            Logger.debug("TTMediationSDK_personal_ads_type", "topon gdpr-level=" + toponPrivacy + " 1-NONPERSONALIZED not allow ,0-PERSONALIZED allow report data");
            ATSDK.setGDPRUploadDataLevel(context, toponPrivacy);
        }
    }

    @Override
    public void initAdn(Context context, Map<String, Object> map, final IGMInitAdnResult initAdnResult) {
        synchronized (ToponAdapterConfiguration.class) {
            // A null callback does not return here; the adapter then logs the start message and
            // does nothing, because the next check fails.
            if (isInitedSuccess() && initAdnResult != null) {
                initAdnResult.success("topon");
                return;
            }
            Logger.info("TTMediationSDK_TOPON", "init top-on SDK start......");
            // Null or empty config skips init, and no result is reported.
            if (!isInitedSuccess() && map != null && !map.isEmpty()) {
                boolean b2 = initToponSdk(context, initAdnResult, map);
                if (initAdnResult != null && !b2) {
                    setInitedSuccess(false);
                    initAdnResult.fail(new AdError("top-on init fail"), "topon");
                    Logger.info("TTMediationSDK_TOPON", "init top-on SDK fail......");
                }
            }
        }
    }

    public final boolean initToponSdk(Context context, IGMInitAdnResult initAdnResult, Map<String, Object> ttAdConfig) {
        // A null context returns false, which initAdn turns into a failure report when a callback
        // is given.
        if (context == null) return false;
        try {
            boolean isDebug = ContextHolder.getContext().getPackageName().contains("com.bd_ad_hub_sdk");
            if (isDebug) {
                // 调试包开启网络日志
                ATSDK.setNetworkLogDebug(true);
            }
            final long startTime = System.currentTimeMillis();
            AdEvent4Outer.INSTANCE.onAdEventAdnInitStart("topon");
            // The values are cast to String, so a non-String value throws ClassCastException and
            // goes to the catch; missing keys pass null.
            ATSDK.init(context, (String) ttAdConfig.get("app_id"), (String) ttAdConfig.get("app_key"));
            setInitedSuccess(true);
            initAdnResult.success("topon");
            // The cost covers ATSDK.init and the success callback, measured from the start event.
            final long cost = System.currentTimeMillis() - startTime;
            Logger.info("TTMediationSDK_TOPON_COST", "init topon SDK finish success.....cost=" + cost);
            AdEvent4Outer.INSTANCE.onAdEventAdnInitEnd("topon", cost);
            return true;
        } catch (Throwable e) {
            // Any Throwable resets the flag, reports failure and sends the exception text as an
            // init-error event.
            setInitedSuccess(false);
            initAdnResult.fail(new AdError("top-on init exception fail"), "topon");
            Logger.info("TTMediationSDK_TOPON", "init top-on SDK exception fail......");
            AdEvent4Outer.INSTANCE.onAdEventAdnInitError("topon", e.toString());
            return false;
        }
    }

    @Override
    public String getBiddingToken(Context context, Map<String, Object> map) {
        return null;
    }

    /**
     * 获取当前适配的广告平台英文名称
     *
     * @return 广告平台英文名称 "topon"
     */
    @Override
    public String getAdNetworkName() {
        return "topon";
    }

    @Override
    public String getAdapterVersion() {
        return "6.4.08.0";
    }

    @Override
    public String getNetworkSdkVersion() {
        return ATSDK.getSDKVersionName();
    }

    @Override
    public String getGroMoreSdkVersion() {
        return "6.5.0";
    }

}
