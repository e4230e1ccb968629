/*
 * Shared constants and helpers for the adapter. It holds the server-parameter keys, the adapter
 * error codes 101–110 and the messages that getAdapterError pairs with them. It also reads
 * optional values from the mediation extras Bundle filled by MyExtras.Builder, lists the banner
 * sizes offered to the mediation layer, and turns a loaded MaxAd into JSON for event reporting.
 * Every member is static, so callers use the class without creating an instance.
 */
package com.brivovel.adapter;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAdapterUtils {

    /**
     * Tag used for log output written by getMuteAudioStatus.
     */
    public static final String TAG = "max_in_pangle";

    /**
     * These keys are looked up in the server-parameter Bundles of the init and banner
     * configurations.
     */
    public static final String KEY_APP_KEY = "app_key";
    public static final String KEY_APP_AD_UNIT_ID = "adn_slot_id";
    public static final String KEY_SUB_AD_TYPE = "sub_ad_type";

    // 定义返回值的int变量

    public static final int ERROR_INVALID_APP_KEY = 101;

    /**
     * Adapter-side error codes, reported through getAdapterError instead of codes that come from
     * MAX.
     */
    public static final int ERROR_INVALID_CONTEXT = 102;
    public static final int ERROR_INVALID_AD_UNIT_ID = 103;
    public static final int ERROR_CONTEXT_NOT_ACTIVITY = 104;
    public static final int ERROR_INVALID_BANNER_SIZE = 105;
    public static final int ERROR_INVALID_SUB_AD_TYPE = 106;
    public static final int ERROR_NATIVE_CONTAINER_NOT_LAYOUT = 107;
    public static final int ERROR_INVALID_BANNER_PARENT_VIEW = 108;
    public static final int ERROR_MREC_SIZE_NOT_MATCHING = 109;
    public static final int ERROR_ADN_INTERNAL_THROWABLE = 110;

    /**
     * Builds the error model that is sent to failure callbacks. Codes without a case, such as
     * ERROR_ADN_INTERNAL_THROWABLE (110) or any unknown number, keep the initial prefix string as
     * the message. The numeric code is still carried separately in the PAGMErrorModel.
     */
    public static PAGMErrorModel getAdapterError(int adNetworkError) {
        String message = "Bigo Adapter error Code: ";
        switch (adNetworkError) {
            case ERROR_INVALID_APP_KEY:
                message = "invalid app key";
                break;
            case ERROR_INVALID_CONTEXT:
                message = "context might be null";
                break;
            case ERROR_INVALID_AD_UNIT_ID:
                message = "invalid ad unit id";
                break;
            case ERROR_CONTEXT_NOT_ACTIVITY:
                message = "context must be activity";
                break;
            case ERROR_INVALID_BANNER_SIZE:
                message = "invalid banner size";
                break;
            case ERROR_INVALID_SUB_AD_TYPE:
                message = "invalid banner sub ad type";
                break;
            case ERROR_NATIVE_CONTAINER_NOT_LAYOUT:
                message = "Native container must be Layout";
                break;
            case ERROR_INVALID_BANNER_PARENT_VIEW:
                message = "banner view's parent might be null";
                break;
            case ERROR_MREC_SIZE_NOT_MATCHING:
                message = "mrec size not matching";
                break;

        }
        return new PAGMErrorModel(adNetworkError, message);
    }


    /**
     * Returns null both for a null bundle and for a bundle without "scenario".
     * AppOpenAdImpl.showAd passes the result straight to the MAX showAd call.
     */
    public static String getScenario(Bundle mediationExtras) {
        if (null == mediationExtras) {
            return null;
        }

        String scenario = null;
        if (mediationExtras.containsKey(MyExtras.Keys.KEY_SCENARIO)) {
            scenario = mediationExtras.getString(MyExtras.Keys.KEY_SCENARIO);
        }

        return scenario;
    }

    //Banner 广告背景色
    public static Integer getBannerColor(Bundle mediationExtras) {
        if (null == mediationExtras) {
            return null;
        }

        // Boxed Integer, so an absent key (null) stays distinct from a stored color value of 0.
        Integer bannerColor = null;
        if (mediationExtras.containsKey(MyExtras.Keys.KEY_BANNER_COLOR)) {
            bannerColor = mediationExtras.getInt(MyExtras.Keys.KEY_BANNER_COLOR);
        }


        return bannerColor;
    }

    /**
     * An explicit mute status on the configuration takes priority; the extras value is read only
     * when that status is -1. Example: status -1 with extras value 1 returns 1, while status 0
     * returns 0 whatever the extras hold. Status -1 with no key returns -1.
     */
    public static int getMuteAudioStatus(PAGMAdConfiguration configuration) {
        Bundle extraBundle = configuration.getMediationExtras();
        int muteStatus = configuration.getMuteStatus();
        if (muteStatus == -1 && null != extraBundle && extraBundle.containsKey(MyExtras.Keys.KEY_MUTE_AUDIO)) {
            muteStatus = extraBundle.getInt(MyExtras.Keys.KEY_MUTE_AUDIO);
        }
        // Logged at error level, so the value shows up even when lower log levels are filtered
        // out.
        PAGMLog.e(TAG, "max muteStatus is : ", muteStatus);

        return muteStatus;
    }



    public static PAGMBannerUtils.PAGMBannerCollection getBannerSizeCollections() {
        // A new list is built on every call, so callers can change the returned collection without
        // affecting later calls.
        ArrayList<PAGMBannerSize> supportedAdSizes = new ArrayList<>();
        supportedAdSizes.add(new PAGMBannerSize(320, 50));
        supportedAdSizes.add(new PAGMBannerSize(300, 250));
        supportedAdSizes.add(new PAGMBannerSize(728, 90));

        return new PAGMBannerUtils.PAGMBannerCollection(supportedAdSizes);
    }



    /**
     * Returns null for a null ad. Otherwise it returns a JSON object; a JSONException stops
     * filling the object, and whatever was already added is returned.
     */
    public static JSONObject getMediationInfoJson(MaxAd ad){
        if (ad == null){
            return null;
        }
        JSONObject adInfo = new JSONObject();
        try {
            // putOpt skips null values, so a field such as network_name is left out rather than
            // stored as null.
            adInfo.putOpt("ad_format", ad.getFormat().toString());
            adInfo.putOpt("ad_size_height", ad.getSize().getHeight());
            adInfo.putOpt("ad_size_width", ad.getSize().getWidth());
            adInfo.putOpt("ad_unit_id", ad.getAdUnitId());
            adInfo.putOpt("network_name", ad.getNetworkName());
            adInfo.putOpt("network_placement", ad.getNetworkPlacement());
            // Here and for creative_id, ad_review_creative_id, dsp_name and dsp_id, a null is
            // replaced with "" so the key is always present.
            adInfo.putOpt("placement", ad.getPlacement() == null ? "" : ad.getPlacement());
            adInfo.putOpt("waterfall_info_name", ad.getWaterfall().getName());
            adInfo.putOpt("request_latency_mills", ad.getRequestLatencyMillis());
            adInfo.putOpt("creative_id", ad.getCreativeId() == null ? "" : ad.getCreativeId());
            adInfo.putOpt("ad_review_creative_id", ad.getAdReviewCreativeId() == null ? "" : ad.getAdReviewCreativeId());
            // Raw MAX revenue. AppOpenAdImpl scales it separately before setting the cpm.
            adInfo.putOpt("revenue", ad.getRevenue());
            adInfo.putOpt("revenue_precision", ad.getRevenuePrecision());
            adInfo.putOpt("dsp_name", ad.getDspName() == null ? "" : ad.getDspName());
            adInfo.putOpt("dsp_id", ad.getDspId() == null ? "" : ad.getDspId());
        } catch (JSONException ignored) {

        }
        return adInfo;
    }
}
