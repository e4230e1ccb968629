/*
 * Holds the validation rules and shared JSON readers that both ad factories use through the
 * singleton INSTANCE. checkMetaValid returns 200 for an acceptable ad, or else the first failing
 * check's code, between 401 and 415. Its interaction-type and image-mode rules delegate to the
 * private app, image and video checks. The extract methods build AppInfo, DeepLink and VideoInfo
 * from response objects.
 */
package com.bytedance.sdk.gabadn.core.protocolanalyzer;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.VideoInfo;
import com.bytedance.sdk.gabadn.core.model.AppInfo;
import com.bytedance.sdk.gabadn.core.model.DeepLink;
import com.bytedance.sdk.gabadn.core.model.Image;
import com.bytedance.sdk.gabadn.core.model.MaterialMeta;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdInfoHelper {
    public static final AdInfoHelper INSTANCE = new AdInfoHelper();

    private AdInfoHelper() {
    }

    /**
     * Checks run in order: null meta, ad id, interaction requirements, then media for the image
     * mode, and the first failure returns. For example, an ad with id "12", interaction type 4 and
     * a download_url of "" returns 408 from checkAppInfoValid.
     */
    public final int checkMetaValid(MaterialMeta materialMeta) {
        if (materialMeta == null) {
            return 401;
        }
        // An id of one character or fewer, such as "7", is rejected as 402.
        if (TextUtils.isEmpty(materialMeta.getAdId()) || materialMeta.getAdId().length() <= 1) {
            return 402;
        }
        int resultCode = 200;
        // Types 2 and 3 need a target URL, and type 4 needs app info with a download URL; other
        // types have no interaction requirement.
        switch (materialMeta.getInteractionType()) {
            case 2:
            case 3:
                if (TextUtils.isEmpty(materialMeta.getTargetUrl())) {
                    return 406;
                }
                break;
            case 4:
                resultCode = checkAppInfoValid(materialMeta.getAppInfo());
                if (resultCode != 200)
                    return resultCode;
            default:
        }
        switch (materialMeta.getInteractionType()) {
            case 2:
            case 3:
                if (TextUtils.isEmpty(materialMeta.getTargetUrl())) {
                    return 406;
                }
                break;
            case 4:
                resultCode = checkAppInfoValid(materialMeta.getAppInfo());
                if (resultCode != 200)
                    return resultCode;
            default:
        }
        // Modes 3, 16 and 173 check images, and modes 5, 15 and 50 check video with the cover
        // required. Any other mode keeps the 200 reached above.
        switch (materialMeta.getImageMode()) {
            case 3:
                resultCode = checkImagesValid(materialMeta.getImages());
                break;
            case 5:
            case 50:
            case 15:
                resultCode = checkVideoValid(materialMeta.getVideo(), false);
                break;
            case 173:
            case 16:
                resultCode = checkImagesValid(materialMeta.getImages());
                break;
            default:
                break;
        }
        return resultCode;
    }

    private int checkAppInfoValid(AppInfo appInfo) {
        if (appInfo == null) {
            return 407;
        }
        if (TextUtils.isEmpty(appInfo.getDownloadUrl())) {
            return 408;
        }
        return 200;
    }

    /**
     * Rejects a null or empty list and stops at the first null image or image without a URL, so
     * one bad image fails the ad.
     */
    private int checkImagesValid(List<? extends Image> images) {
        if (images == null) {
            return 409;
        }
        if (images.size() <= 0) {
            return 410;
        }
        for (Image image : images) {
            if (image == null) {
                return 411;
            }
            if (TextUtils.isEmpty(image.getImageUrl())) {
                return 412;
            }
        }
        return 200;
    }

    /**
     * When skipCoverUrlCheck is true, only the video URL is required. checkMetaValid always passes
     * false, so a cover URL is needed too.
     */
    private int checkVideoValid(VideoInfo videoInfo, boolean skipCoverUrlCheck) {
        if (videoInfo == null) {
            return 413;
        }
        if (TextUtils.isEmpty(videoInfo.getVideo_url())) {
            return 414;
        }
        if (skipCoverUrlCheck)
            return 200;
        if (TextUtils.isEmpty(videoInfo.getCover_url())) {
            return 415;
        }

        return 200;
    }

    /**
     * extract appInfo from json
     */
    public final AppInfo extractAppInfo(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        AppInfo appInfo = new AppInfo();
        appInfo.setPackageName(jsonObject.optString("package_name"));
        appInfo.setDownloadUrl(jsonObject.optString("download_url"));
        return appInfo;
    }

    /**
     * extract DeepLink
     */
    public final DeepLink extractDeepLink(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        DeepLink deepLink = new DeepLink();
        deepLink.setDeepLinkUrl(jsonObject.optString("open_url"));
        return deepLink;
    }


    /**
     * extract video from json
     */
    public final VideoInfo extractVideo(JSONObject videoObject, JSONObject imageJson) {

        if (videoObject == null) return null;
        VideoInfo videoInfo = new VideoInfo();

        // Cover size comes from the video object's own height and width, while the cover URL comes
        // from the separate image object.
        videoInfo.setCover_height(videoObject.optInt("height"));
        videoInfo.setCover_width(videoObject.optInt("width"));
        videoInfo.setCover_url(imageJson.optString("url"));
        videoInfo.setResolution(videoObject.optString("video_density"));
        videoInfo.setSize(videoObject.optLong("size"));
        videoInfo.setVideo_duration(videoObject.optDouble("duration", 0));

        JSONArray urlListArr = videoObject.optJSONArray("url_list");
        // Only the first url_list entry is used; without the array the video URL is left unset.
        if (urlListArr != null)
            videoInfo.setVideo_url(urlListArr.optString(0));

        videoInfo.setFileHash(videoObject.optString("file_id"));
        // The preload size defaults to 300 * 1024, that is 307200, when video_preload_size is
        // absent.
        videoInfo.setVideoPreloadSize(videoObject.optInt("video_preload_size", 300 * 1024));
        return videoInfo;
    }
}
