/*
 * Parses an ad response in the one-stop layout into an AdInfo and a list of rejection codes, using
 * the same response and validation flow as the older-protocol factory. The per-ad parser reads the
 * shared flat fields, jump data, media and tracking lists. It also reads playback and interaction
 * settings that fall back to fixed defaults when absent. Button text, the ad label and the skip
 * button come from style_template.component_data, where each component carries its own JSON as a
 * string in data_str. That string has to be parsed a second time, and each component is parsed and
 * fails independently.
 */
package com.bytedance.sdk.gabadn.core.protocolanalyzer;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.bytedance.sdk.gabadn.AdSlot;
import com.bytedance.sdk.gabadn.core.model.AdInfo;
import com.bytedance.sdk.gabadn.core.model.GabLabel;
import com.bytedance.sdk.gabadn.core.model.Image;
import com.bytedance.sdk.gabadn.core.model.MaterialMeta;
import com.bytedance.sdk.gabadn.core.model.NetExtParams;
import com.bytedance.sdk.gabadn.core.model.SkipInfo;
import com.bytedance.sdk.gabadn.utils.log.GabLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdInfoFactoryOneStopProtocol {
    public static final String TAG = "GAB_AdInfoFactoryOneStop";

    @Nullable
    public static Pair<AdInfo, ArrayList<Integer>> extractField(JSONObject data, AdSlot adSlot, NetExtParams netExtParams) {
        // Null input, a non-zero code or any exception gives null. Otherwise accepted metas go
        // into the AdInfo, and every entry that checkMetaValid does not score 200 adds its code,
        // in array order.
        if (data == null) return null;
        try {
            AdInfo adInfo = new AdInfo();
            adInfo.setRet(data.optInt("code"));
            adInfo.setOneStopProtocal(data.optBoolean("is_one_stop_protocal"));
            adInfo.setMessage(data.optString("message"));

            // The AdInfo is discarded on a non-zero code, so its message is never returned to the
            // caller.
            if (adInfo.getRet() != 0) return null;

            JSONArray rawDataArr = data.optJSONArray("raw_ad_data");
            ArrayList<Integer> resultCodes = new ArrayList<>();
            if (rawDataArr != null) {
                MaterialMeta materialMeta;
                for (int i = 0; i < rawDataArr.length(); i++) {
                    // A null or non-object element yields null here and is reported as 401.
                    materialMeta = extractMaterialMeta(rawDataArr.optJSONObject(i), adSlot, netExtParams);
                    int valid = AdInfoHelper.INSTANCE.checkMetaValid(materialMeta);
                    if (valid != 200) {
                        resultCodes.add(valid);
                    } else {
                        adInfo.addMaterialMeta(materialMeta);
                    }
                }
            }
            return new Pair<>(adInfo, resultCodes);
        } catch (Throwable throwable) {
            GabLogger.INSTANCE.d(TAG, "AdInfoFactoryNew  extractField exception");
        }
        return null;
    }

    /**
     * one stop
     */
    @Nullable
    public static MaterialMeta extractMaterialMeta(JSONObject metaObject, AdSlot adSlot, NetExtParams netExtParams) {
        // Returns null only for a null object; a meta missing required fields is still returned
        // and left for checkMetaValid to reject.
        if (metaObject == null) return null;
        MaterialMeta materialMeta = new MaterialMeta();
        materialMeta.setAdId(metaObject.optString("ad_id"));
        materialMeta.setTitle(metaObject.optString("title"));
        materialMeta.setDescription(metaObject.optString("desc"));
        materialMeta.setAvatorUrl(metaObject.optString("avatar_url"));
        materialMeta.setExtInfo(metaObject.optString("log_extra"));
        materialMeta.setAdvertiserId(metaObject.optString("advertiser_id"));
        materialMeta.setCreativeId(metaObject.optString("creative_id"));
        materialMeta.setImageMode(metaObject.optInt("image_mode"));
        // Unlike most fields, these use explicit fallbacks when absent. Fullscreen click and
        // system back default to allowed, the skip time to 5, the video duration to 30, the skip
        // result to true, voice control to 2 and conversion type to 1.
        materialMeta.setAllowFullscreenClick(metaObject.optBoolean("allow_fullscreen_click", true));
        materialMeta.setAllowSystemBack(metaObject.optBoolean("allow_system_back", true));
        materialMeta.setIvSkipTime(metaObject.optInt("iv_skip_time", 5));
        materialMeta.setVideoDuration(metaObject.optInt("video_duration", 30));
        materialMeta.setVideoSkipResult(metaObject.optBoolean("video_skip_result", true));
        materialMeta.setVoiceControl(metaObject.optInt("voice_control", 2));
        materialMeta.setConversionType(metaObject.optInt("conversion_type", 1));

        JSONObject jumpDataObject = metaObject.optJSONObject("jump_data");
        // Interaction type, target URL and app info come only from jump_data and are cross-checked
        // by checkMetaValid against each other.
        if (jumpDataObject != null) {
            materialMeta.setTargetUrl(jumpDataObject.optString("web_url"));
            materialMeta.setWebTitle(jumpDataObject.optString("web_title"));
            materialMeta.setAppInfo(AdInfoHelper.INSTANCE.extractAppInfo(jumpDataObject));
            materialMeta.setInteractionType(jumpDataObject.optInt("interaction_type"));
            materialMeta.setDeepLink(AdInfoHelper.INSTANCE.extractDeepLink(jumpDataObject));
        }

        JSONObject imageSourceObject = metaObject.optJSONObject("image_info");
        if (imageSourceObject != null) {
            Image image = new Image();
            image.setImageUrl(imageSourceObject.optString("url"));
            image.setHeight(imageSourceObject.optInt("height"));
            image.setWidth(imageSourceObject.optInt("width"));
            materialMeta.addImages(image);
        }
        JSONObject videoObject = metaObject.optJSONObject("video_info");
        if (videoObject != null) {
            // The video's cover URL comes from image_info's url, so a video image mode passes the
            // cover check only when image_info carries a url.
            materialMeta.setVideo(AdInfoHelper.INSTANCE.extractVideo(videoObject, imageSourceObject));
            materialMeta.setVideoEncodeType(videoObject.optInt("video_encode_type", 0));
        }

        JSONArray showUrls = metaObject.optJSONArray("track_url_list");
        if (showUrls != null) {
            for (int i = 0; i < showUrls.length(); i++) {
                materialMeta.getShowUrls().add(showUrls.optString(i));
            }
        }

        JSONArray clickUrls = metaObject.optJSONArray("click_track_url_list");
        if (clickUrls != null) {
            for (int i = 0; i < clickUrls.length(); i++) {
                materialMeta.getClickUrls().add(clickUrls.optString(i));
            }
        }

        // Unlike the older protocol, button text and the label are not read from top-level button
        // or label keys, only from this template.
        JSONObject styleTemplate = metaObject.optJSONObject("style_template");
        if (styleTemplate != null) {
            JSONObject componentDataObj = styleTemplate.optJSONObject("component_data");
            if (componentDataObj != null) {

                //按钮
                JSONObject buttonObj = componentDataObj.optJSONObject("gab_button");
                if (buttonObj != null) {
                    //string
                    String jsonString = buttonObj.optString("data_str");
                    JSONObject dataObj;
                    try {
                        dataObj = new JSONObject(jsonString);
                        materialMeta.setButtonText(dataObj.optString("text"));
                    } catch (JSONException e) {
                        GabLogger.INSTANCE.d(TAG, "gab_button  extractField exception");
                    }
                }

                //广告标识
                JSONObject labelObj = componentDataObj.optJSONObject("gab_label");
                if (labelObj != null) {

                    //string
                    String jsonString = labelObj.optString("data_str");
                    JSONObject dataObj;
                    try {
                        // Any parse failure skips the whole label, leaving the meta without one.
                        dataObj = new JSONObject(jsonString);
                        GabLabel label = new GabLabel();
                        label.setText(dataObj.optString("text"));
                        label.setHeight(dataObj.optInt("height"));
                        label.setFont(dataObj.optInt("font"));

                        label.setBackgroundColor(dataObj.optString("background_color"));
                        label.setColorText(dataObj.optString("color_text"));
                        label.setColorBorder(dataObj.optString("color_border"));
                        boolean isPangleSource = dataObj.optBoolean("is_pangle_source", false);
                        // The source flag is stored on both the meta and the label, and the
                        // privacy URL is read whatever the flag's value, unlike the older
                        // protocol.
                        materialMeta.setFromPangleSource(isPangleSource);
                        label.setPangleSource(isPangleSource);
                        label.setPrivacyUrl(dataObj.optString("privacy_url"));
                        // optDouble yields NaN when width_border is missing or not numeric,
                        // instead of throwing as getDouble does in the older protocol.
                        label.setWidthBorder(dataObj.optDouble("width_border"));

                        materialMeta.setLabel(label);
                    } catch (JSONException e) {
                        GabLogger.INSTANCE.d(TAG, "gab_label  extractField exception");
                    }
                }

                //跳过
                JSONObject skipObj = componentDataObj.optJSONObject("gab_skip_button");
                if (skipObj != null) {
                    //string
                    String jsonString = skipObj.optString("data_str");
                    JSONObject dataObj;
                    try {
                        // A bad skip-button string is logged and skipped without affecting the
                        // button or label parsed above.
                        dataObj = new JSONObject(jsonString);
                        SkipInfo skipInfo = new SkipInfo();
                        skipInfo.setText(dataObj.optString("text"));
                        skipInfo.setTextColor(dataObj.optString("text_color"));
                        // Countdown flag and seconds fall to 0 when absent, as optInt does for
                        // missing keys.
                        skipInfo.setCountdownEnable(dataObj.optInt("countdown_enable"));
                        skipInfo.setShowSkipSeconds(dataObj.optInt("show_skip_seconds"));
                        skipInfo.setBtnBgColor(dataObj.optString("background_color"));
                        materialMeta.setSkipInfo(skipInfo);
                    } catch (JSONException e) {
                        GabLogger.INSTANCE.d(TAG, "gab_skip_button  extractField exception");
                    }
                }
            }
        }

        return materialMeta;
    }
}
