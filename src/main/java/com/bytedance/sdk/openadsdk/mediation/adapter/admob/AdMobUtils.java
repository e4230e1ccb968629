/*
 * AdMob adapter helpers: the slot id key and error code constant, and a builder that turns an
 * AdMob paid event into a JSON extra.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.admob;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** Helpers of the AdMob adapter. */
public final class AdMobUtils {
    public static final String KEY_AD_UNIT_ID = "adn_slot_id";
    public static final int ERROR_INVALID_AD_UNIT_ID = 102;

    private AdMobUtils() {
    }

    /** The paid event as Pangle's event extra: value, currency, and which source served the ad. */
    public static JSONObject createExtraInfo(AdValue adValue, AdapterResponseInfo adapterResponseInfo, ResponseInfo responseInfo) {
        // Each null argument just leaves its keys out, so three nulls give an empty object.
        JSONObject extra = new JSONObject();
        // A JSONException stops filling early, but the object built so far is still returned.
        try {
            if (adValue != null) {
                // The value is in micro units of the currency, e.g. 25000 means 0.025.
                extra.put("value_micros", adValue.getValueMicros());
                extra.put("currency", adValue.getCurrencyCode());
                extra.put("precision", adValue.getPrecisionType());
            }
            if (adapterResponseInfo != null) {
                extra.put("ad_source_name", adapterResponseInfo.getAdSourceName());
            }
            if (responseInfo != null) {
                extra.put("response_id", responseInfo.getResponseId());
            }
        } catch (JSONException ignored) {
        }
        return extra;
    }
}
