/*
 * Parses an ad response in the older layout into an AdInfo plus a list of rejection codes.
 * extractField reads the top-level status and stops unless the code is zero. It then runs each
 * raw_ad_data entry through extractMaterialMeta and AdInfoHelper.checkMetaValid: entries scoring
 * 200 are kept, and the others contribute only their code. extractMaterialMeta copies flat fields
 * and the optional jump_data, button, label, image_info, video_info and tracking arrays. It uses
 * org.json opt getters, so missing keys yield empty strings, zero or false rather than errors.
 */
package com.bytedance.sdk.gabadn.core.protocolanalyzer;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.gabadn.AdSlot;
import com.bytedance.sdk.gabadn.core.model.AdInfo;
import com.bytedance.sdk.gabadn.core.model.GabLabel;
import com.bytedance.sdk.gabadn.core.model.Image;
import com.bytedance.sdk.gabadn.core.model.MaterialMeta;
import com.bytedance.sdk.gabadn.core.model.NetExtParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * create AdInfo object by json info
 */
public class AdInfoFactoryOldProtocol {
    public static final String TAG = "GAB_AdInfoFactoryOldProtocol";


    /**
     * extract AdInfo field from json (old protocol)
     */
    @Nullable
    public static Pair<AdInfo, ArrayList<Integer>> extractField(JSONObject data, AdSlot adSlot, NetExtParams netExtParams) {
        // Returns null for a null body, a non-zero code or any exception thrown while parsing.
        // Otherwise the pair holds the ad info with its accepted metas and, in array order, the
        // code of each rejected entry. For example, three entries where the second has an empty
        // ad_id give two metas and codes [402].
        if (data == null) return null;
        try {
            AdInfo adInfo = new AdInfo();
            adInfo.setRet(data.optInt("code"));
            adInfo.setOneStopProtocal(data.optBoolean("is_one_stop_protocal"));
            adInfo.setMessage(data.optString("message"));

            // The status fields are set before this check but the object is then dropped, so for a
            // failed response callers get only null, not its message.
            if (adInfo.getRet() != 0) return null;

            JSONArray rawDataArr = data.optJSONArray("raw_ad_data");
            ArrayList<Integer> resultCodes = new ArrayList<>();
            if (rawDataArr != null) {
                MaterialMeta materialMeta;
                for (int i = 0; i < rawDataArr.length(); i++) {
                    // A null or non-object array element yields a null meta, which checkMetaValid
                    // scores as 401.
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
            // Any Throwable, including runtime errors from the model setters, ends here and leads
            // to the null return below.
            Logger.d(TAG, "AdInfoFactoryNew  extractField exception");
        }
        return null;
    }


    /**
     * old protocol
     */
    @Nullable
    public static MaterialMeta extractMaterialMeta(JSONObject metaObject, AdSlot adSlot, NetExtParams netExtParams) {
        // Returns null only when the object itself is null, so a meta with missing fields is still
        // returned and left for checkMetaValid to reject.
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

        JSONObject jumpDataObject = metaObject.optJSONObject("jump_data");
        // Interaction type, target URL and app info come only from jump_data, and checkMetaValid
        // checks them against each other. Types 2 and 3 need web_url here, and type 4 needs a
        // download_url.
        if (jumpDataObject != null) {
            materialMeta.setTargetUrl(jumpDataObject.optString("web_url"));
            materialMeta.setWebTitle(jumpDataObject.optString("web_title"));
            materialMeta.setAppInfo(AdInfoHelper.INSTANCE.extractAppInfo(jumpDataObject));
            materialMeta.setInteractionType(jumpDataObject.optInt("interaction_type"));
            materialMeta.setDeepLink(AdInfoHelper.INSTANCE.extractDeepLink(jumpDataObject));
        }

        JSONObject buttonObject = metaObject.optJSONObject("button");
        if (buttonObject != null) {
            materialMeta.setButtonText(buttonObject.optString("text"));
        }

        JSONObject labelObject = metaObject.optJSONObject("label");
        if (labelObject != null) {
            GabLabel label = new GabLabel();
            label.setText(labelObject.optString("text"));
            label.setHeight(labelObject.optInt("height"));
            label.setFont(labelObject.optInt("font"));

            label.setBackgroundColor(labelObject.optString("background_color"));
            label.setColorText(labelObject.optString("color_text"));
            label.setColorBorder(labelObject.optString("color_border"));
            // The privacy URL is read only when the source flag is true; otherwise the label gets
            // neither the flag set nor a privacy URL.
            boolean isPangleSource = labelObject.optBoolean("is_pangle_source", false);
            if (isPangleSource) {
                label.setPangleSource(true);
                label.setPrivacyUrl(labelObject.optString("privacy_url"));
            }
            // getDouble, unlike the opt calls, throws when width_border is missing or not numeric.
            // Catching here keeps the label, just without a border width.
            try {
                label.setWidthBorder(labelObject.getDouble("width_border"));
            } catch (JSONException e) {
                Logger.e(TAG, "setWidthBorder exception");
            }
            materialMeta.setLabel(label);
        }

        JSONObject imageSourceObject = metaObject.optJSONObject("image_info");
        if (imageSourceObject != null) {
            // Only a single image is read from this object, so the image modes that checkMetaValid
            // validates through the image list need image_info with a non-empty url.
            Image image = new Image();
            image.setImageUrl(imageSourceObject.optString("url"));
            image.setHeight(imageSourceObject.optInt("height"));
            image.setWidth(imageSourceObject.optInt("width"));
            materialMeta.addImages(image);
        }
        JSONObject videoObject = metaObject.optJSONObject("video_info");
        if (videoObject != null) {
            // The video's cover URL is taken from image_info's url, not from video_info.
            materialMeta.setVideo(AdInfoHelper.INSTANCE.extractVideo(videoObject, imageSourceObject));
            materialMeta.setVideoEncodeType(videoObject.optInt("video_encode_type", 0));
        }

        // Impression and click tracking URLs are appended in server order; a missing array leaves
        // the list as MaterialMeta initialised it.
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
        return materialMeta;
    }
}
