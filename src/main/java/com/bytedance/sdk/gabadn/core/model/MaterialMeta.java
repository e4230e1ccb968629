/*
 * Holds one ad's creative data: text, images, icon, video info, tracking URL lists, skip and app
 * info, and an ext-info JSON string from which request id, code id and other extras are read on
 * demand. Static helpers parse such ext-info strings and build a VideoUrlModel from a meta.
 * setCreativeId and setExtInfo also copy their value into the shared GABGlobalInfo instance, so
 * the meta configured last overwrites what earlier ones stored there. Slot-type checks compare
 * adSlotType, and equality rests only on mAdId and mExtInfo.
 */
package com.bytedance.sdk.gabadn.core.model;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.VideoInfo;
import com.bykv.vk.openvk.component.video.api.model.VideoUrlModel;
import com.bytedance.sdk.component.widget.model.EventMeta;
import com.bytedance.sdk.gabadn.FilterWord;
import com.bytedance.sdk.gabadn.core.GABGlobalInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MaterialMeta {

    public static final String TAG = "MaterialMeta";

    /**
     * Cached request id; filled lazily from the ext-info JSON by getExtraReqId, or set directly
     * through setExtraReqId.
     */
    private String extraReqId;

    private VideoInfo video;

    private VideoInfo h265Video;

    /**
     * 创意ID
     */
    private String creativeId;

    /**
     * 广告主ID
     */
    private String advertiserId;
    /**
     * 广告位类型
     */
    private int adSlotType = -1;

    /**
     * 素材类型
     */
    private int mImageMode;

    /**
     * 图片素材
     */
    private final List<Image> mImages = new ArrayList<Image>();

    /**
     * 图标
     */
    private Image mIcon;

    /**
     * Raw ext-info JSON text; parsed into mExtInfoJson when first needed, and the second field of
     * the equals/hashCode identity.
     */
    private String mExtInfo;

    /**
     * Parse cache for mExtInfo; stays null while mExtInfo is empty or cannot be parsed.
     */
    private JSONObject mExtInfoJson;

    /**
     * Starts as "0" rather than null because equals and hashCode call methods on it; after
     * setAdId(null) both would throw NullPointerException.
     */
    private String mAdId = "0";

    /**
     * 过滤词
     */
    private final List<FilterWord> mFilterWords = new ArrayList<FilterWord>();

    /**
     * 头像链接
     */
    private String mAvatorUrl;

    /**
     * 描述
     */
    private String mDescription;

    /**
     * 标题
     */
    private String mTitle;

    /**
     * 落地页标题
     */
    private String webTitle;

    /**
     * 按钮文字
     */
    private String mButtonText;

    /**
     * 目标链接
     */
    private String mTargetUrl;

    /**
     * 跳过按钮信息
     */
    private SkipInfo mSkipInfo;

    /**
     * app信息
     */
    private AppInfo mAppInfo;

    /**
     * 视频时长
     */
    private int videoDuration = 30;

    /**
     * 播放器类型
     */
    private int playerType = 0;

    /**
     * deeplink信息
     */
    private DeepLink mDeepLink;

    /**
     * 静音开关，1：静音
     */
    private int voiceControl = 1;

    /**
     * 交互类型
     */
    private int mInteractionType = 3;

    /**
     * 视频中的跳过按钮展示时间
     */
    private int ivSkipTime = 5;

    private GabLabel mGabLabel;

    private int mIsPackageOpen = 1;
    /**
     * 视频编码类型
     */
    private int videoEncodeType;

    /**
     * Feed流视频打开类型
     */
    private int mFeedVideoOpenType = 0;

    /**
     * Resets the given meta's player type and encode type to 0 before reading them, so the model
     * is always built with 0 for both and the meta keeps those values afterwards.
     */
    public static VideoUrlModel createVideoUrlModel(String url, MaterialMeta materialMeta) {
        materialMeta.setPlayerType(0);
        materialMeta.setVideoEncodeType(0);
        return new VideoUrlModel(url, materialMeta.getVideo(), materialMeta.getH265Video(), materialMeta.getPlayerType(), materialMeta.getVideoEncodeType());
    }

    /**
     * The String overloads parse adDetail afresh on every call through createExtraInfoJSONObject
     * and then delegate to the JSONObject overload, so empty or invalid text yields 0.
     */
    public static long getExtraUserId(String adDetail) {
        JSONObject detail = createExtraInfoJSONObject(adDetail);
        return getExtraUserId(detail);
    }

    public static double getExtraPackTiem(String adDetail) {
        JSONObject detail = createExtraInfoJSONObject(adDetail);
        return getExtraPackTiem(detail);
    }

    public static int getExtraUt(String adDetail) {
        JSONObject detail = createExtraInfoJSONObject(adDetail);
        return getExtraUt(detail);
    }

    /**
     * Reads "ut" as an int; a null object or a missing key gives 0.
     */
    public static int getExtraUt(JSONObject detail) {
        if (detail != null) {
            return detail.optInt("ut", 0);
        }
        return 0;
    }

    /**
     * Returns null for null, empty or malformed text; a parse failure is printed, not thrown.
     */
    public static JSONObject createExtraInfoJSONObject(String adDetail) {
        if (!TextUtils.isEmpty(adDetail)) {
            try {
                return new JSONObject(adDetail);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * "uid" is read as a long and, below, "pack_time" as a double, each falling back to 0 when the
     * object is null or lacks the key.
     */
    private static long getExtraUserId(JSONObject detail) {
        if (detail != null) {
            return detail.optLong("uid", 0);
        }
        return 0;
    }

    private static double getExtraPackTiem(JSONObject detail) {
        if (detail != null) {
            return detail.optDouble("pack_time", 0);
        }
        return 0;
    }

    /**
     * True only for image modes 5, 15 and 50; a null meta returns false.
     */
    public static boolean isVideoImageMode(MaterialMeta materialMeta) {
        if (materialMeta == null) {
            return false;
        }
        return materialMeta.getImageMode() == 5
                || materialMeta.getImageMode() == 15
                || materialMeta.getImageMode() == 50;
    }

    /**
     * The tracking URL lists start empty; their setters swap in the caller's list object and the
     * getters return that same object, so edits made through either side are shared.
     */
    private List<String> mShowUrls = new ArrayList<String>();

    private List<String> mClickUrls = new ArrayList<String>();

    private List<String> mVideoUrls = new ArrayList<String>();

    private boolean allowFullscreenClick = true;

    private boolean allowSystemBack = true;

    // 视频开屏跳过结果
    private boolean videoSkipResult = false;

    private int conversionType = 1;

    private boolean isFromPangleSource = false;

    /**
     * Appends to the live image list; mImages is final, so images only arrive this way, and
     * isValid checks each one added here.
     */
    public void addImages(Image image) {
        mImages.add(image);
    }

    public String getAppNameForLandingPageLoading() {
        return getTitle();
    }

    /**
     * Returns a one-element array holding the title, which is null if no title was set.
     */
    public String[] getTextForLandingPageLoading() {
        return new String[]{getTitle()};
    }

    public String getAdId() {
        return mAdId;
    }

    public void setAdId(String adId) {
        this.mAdId = adId;
    }

    public String getAdvertiserId() {
        return advertiserId;
    }

    public void setAdvertiserId(String advertiserId) {
        this.advertiserId = advertiserId;
    }

    public int getExtraAdSlotType() {
        return adSlotType;
    }

    public void setAdSlotType(int adSlotType) {
        this.adSlotType = adSlotType;
    }

    public AppInfo getAppInfo() {
        return mAppInfo;
    }

    public String getAvatorUrl() {
        return mAvatorUrl;
    }

    public String getButtonText() {
        return mButtonText;
    }

    public List<String> getClickUrls() {
        return mClickUrls;
    }

    public int getConversionType() {
        return conversionType;
    }

    public void setConversionType(int conversionType) {
        this.conversionType = conversionType;
    }

    /**
     * String.valueOf on a null creativeId produces the text "null", so this getter never returns
     * null.
     */
    public String getCreativeId() {
        return String.valueOf(creativeId);
    }

    /**
     * Also writes the id into the shared GABGlobalInfo instance, so that field reflects whichever
     * meta set it last.
     */
    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
        GABGlobalInfo.get().creativeId = this.creativeId;
    }

    public DeepLink getDeepLink() {
        return mDeepLink;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * Builds a new EventMeta on each call from the current ad id and the raw ext-info string.
     */
    public EventMeta getEventMeta() {
        EventMeta eventMeta = new EventMeta();
        eventMeta.setmAdId(getAdId());
        eventMeta.setExtInfo(getExtInfo());
        return eventMeta;
    }

    public String getExtInfo() {
        return mExtInfo;
    }

    /**
     * Parses lazily: once a parse succeeds the object is cached and returned on later calls; empty
     * text gives null, and a failed parse is printed and leaves the cache null, so the next call
     * tries again.
     */
    public JSONObject getExtInfoJson() {
        if (mExtInfoJson == null) {
            try {
                if (!TextUtils.isEmpty(mExtInfo)) {
                    mExtInfoJson = new JSONObject(mExtInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mExtInfoJson;
    }

    /**
     * Reads "rit" from the ext-info JSON; 0 when ext info is absent, cannot be parsed or lacks the
     * key.
     */
    public int getExtraCodeId() {
        JSONObject jsonObject = getExtInfoJson();
        if (jsonObject != null) {
            return jsonObject.optInt("rit", 0);
        }
        return 0;
    }

    public double getExtraPackTiem() {
        return getExtraPackTiem(getExtInfoJson());
    }

    /**
     * Looks up "req_id" only while the cached value is null or empty; a missing key yields "",
     * which is cached too, so the lookup repeats on the next call, and the result is never null.
     */
    public String getExtraReqId() {
        if (TextUtils.isEmpty(extraReqId)) {
            JSONObject jsonObject = getExtInfoJson();
            if (jsonObject != null) {
                extraReqId = jsonObject.optString("req_id", "");
                setExtraReqId(extraReqId);
            }
        }
        return extraReqId != null ? extraReqId : "";
    }

    public void setExtraReqId(String reqId) {
        extraReqId = reqId;
    }

    public int getFeedVideoOpenType() {
        return mFeedVideoOpenType;
    }

    public VideoInfo getH265Video() {
        return h265Video;
    }

    public Image getIcon() {
        return mIcon;
    }

    public int getImageMode() {
        return mImageMode;
    }

    public List<Image> getImages() {
        return mImages;
    }

    public int getInteractionType() {
        return mInteractionType;
    }

    public int getIvSkipTime() {
        return ivSkipTime;
    }

    public GabLabel getLabel() {
        return mGabLabel;
    }

    public int getPackageOpen() {
        return mIsPackageOpen;
    }

    public int getPlayerType() {
        return playerType;
    }

    public List<String> getShowUrls() {
        return mShowUrls;
    }

    public SkipInfo getSkipInfo() {
        return mSkipInfo;
    }

    public String getTargetUrl() {
        return mTargetUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public VideoInfo getVideo() {
        return video;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public int getVideoEncodeType() {
        return videoEncodeType;
    }

    public List<String> getVideoUrls() {
        return mVideoUrls;
    }

    public int getVoiceControl() {
        return voiceControl;
    }

    public String getWebTitle() {
        return webTitle;
    }

    public boolean isAllowFullscreenClick() {
        return allowFullscreenClick;
    }

    public boolean isAllowSystemBack() {
        return allowSystemBack;
    }

    /**
     * adSlotType starts at -1, so until setAdSlotType runs each slot check below returns false;
     * banner matches 1, draw feed 9, fullscreen video 8, reward video 7, and splash 3 or 4.
     */
    public boolean isBannerAd() {
        return getExtraAdSlotType() == 1;
    }

    public boolean isDrawFeedAd() {
        return getExtraAdSlotType() == 9;
    }

    public boolean isFromPangleSource() {
        return isFromPangleSource;
    }

    public void setFromPangleSource(boolean fromPangleSource) {
        isFromPangleSource = fromPangleSource;
    }

    public boolean isFullscreenVideoAd() {
        return getExtraAdSlotType() == 8;
    }

    /**
     * voiceControl starts at 1, so a meta counts as muted unless setVoiceControl stores another
     * value.
     */
    public boolean isMute() {
        return getVoiceControl() == 1;
    }

    public boolean isRewardVideoAd() {
        return getExtraAdSlotType() == 7;
    }

    public boolean isSplashAd() {
        return getExtraAdSlotType() == 3 || getExtraAdSlotType() == 4;
    }

    /**
     * Needs at least one image and every image valid; e.g. two images where the second has width 0
     * give false, and an empty list also gives false. Icon and video are not checked.
     */
    public boolean isValid() {
        if (mImages.isEmpty()) {
            return false;
        }

        for (Image img : mImages) {
            if (!img.isValid()) {
                return false;
            }
        }

        return true;
    }

    public boolean isVideoSkipResult() {
        return videoSkipResult;
    }

    public void setAllowFullscreenClick(boolean allowFullscreenClick) {
        this.allowFullscreenClick = allowFullscreenClick;
    }

    public void setAllowSystemBack(boolean allowSystemBack) {
        this.allowSystemBack = allowSystemBack;
    }

    public void setAppInfo(AppInfo appInfo) {
        mAppInfo = appInfo;
    }

    public void setAvatorUrl(String avatorUrl) {
        mAvatorUrl = avatorUrl;
    }

    public void setButtonText(String buttonText) {
        mButtonText = buttonText;
    }

    public void setClickUrls(List<String> clickUrls) {
        mClickUrls = clickUrls;
    }

    public void setDeepLink(DeepLink deepLink) {
        mDeepLink = deepLink;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    /**
     * Also copies the text into GABGlobalInfo's logExtra, which every meta shares.
     */
    public void setExtInfo(String extInfo) {
        mExtInfo = extInfo;
        GABGlobalInfo.get().logExtra = mExtInfo;
    }

    public void setH265Video(VideoInfo h265Video) {
        this.h265Video = h265Video;
    }

    public void setIcon(Image icon) {
        mIcon = icon;
    }

    public void setImageMode(int imageMode) {
        mImageMode = imageMode;
    }

    public void setInteractionType(int interactionType) {
        mInteractionType = interactionType;
    }

    public void setIvSkipTime(int ivSkipTime) {
        this.ivSkipTime = ivSkipTime;
    }

    public void setLabel(GabLabel label) {
        mGabLabel = label;
    }

    public void setPackageOpen(int packageOpen) {
        this.mIsPackageOpen = packageOpen;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setShowUrls(List<String> showUrls) {
        mShowUrls = showUrls;
    }

    public void setSkipInfo(SkipInfo skipInfo) {
        this.mSkipInfo = skipInfo;
    }

    public void setTargetUrl(String targetUrl) {
        mTargetUrl = targetUrl;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setVideo(VideoInfo video) {
        this.video = video;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoEncodeType(int videoEncodeType) {
        this.videoEncodeType = videoEncodeType;
    }

    public void setVideoSkipResult(boolean videoSkipResult) {
        this.videoSkipResult = videoSkipResult;
    }

    public void setVoiceControl(int voiceControl) {
        this.voiceControl = voiceControl;
    }

    public void setWebTitle(String webTitle) {
        this.webTitle = webTitle;
    }

    /**
     * An unset mExtInfo equals only another unset one, and adds 0 to the hash in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MaterialMeta that = (MaterialMeta) o;
        // Identity is the ad id plus the ext-info text; title, images and the other fields are
        // ignored, so two metas differing only there are equal.
        return mAdId.equals(that.mAdId)
                && (mExtInfo == null ? that.mExtInfo == null : mExtInfo.equals(that.mExtInfo));
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals to stay consistent with it; e.g. ad id "0" with null
        // ext info gives 48 * 31 + 0 = 1488.
        int result = mAdId.hashCode();
        result = 31 * result + (mExtInfo != null ? mExtInfo.hashCode() : 0);
        return result;
    }

    /**
     * Returns 1 for every meta; no field affects the result.
     */
    public int getOrientation() {
        return 1;
    }
}
