/*
 * Holds one ad record as Gson decodes it from JSON: each field is bound to a JSON key by
 * @SerializedName, and many nested entries are read and written through JsonToStringAdapter into
 * String fields instead of through Gson's built-in String handling. Gson fills the fields directly
 * by reflection, so the getters and setters play no part in decoding, and renaming a Java field
 * leaves its JSON key unchanged. Absent keys leave primitives at 0 or false and object fields at
 * null, except the four fields that have initializers. Callers read through the final getters and
 * may overwrite values afterwards through the setters, which assign without checks.
 */
package com.ss.android.mannor_data.model;

import com.ss.android.mannor_data.utils.JsonToStringAdapter;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The class relies on its implicit no-arg constructor, which Gson uses to create instances, so the
 * field initializers below run before any JSON value is applied. Instances are mutable and have no
 * locking, so a record shared across threads must be guarded by the caller. Implementing
 * Serializable lets an instance go through Java serialization as a whole, but this only works if
 * every field value it holds is serializable too. When the record is written back with Gson's
 * default settings, null fields are left out of the output.
 */
public class AdData implements Serializable {
    /**
     * No adapter is declared here, so Gson's default String handling applies and a JSON object or
     * array under "action_extra" makes the parse fail instead of being kept as text.
     */
    @SerializedName("action_extra")
    private String actionExtra;
    /**
     * The JSON key is "dislike", not a name derived from the field, so searches for the payload
     * key will not find adDislikeModel.
     */
    @SerializedName("dislike")
    @JsonAdapter(JsonToStringAdapter.class)
    private String adDislikeModel;
    @SerializedName("ad_ecom_live_params")
    private String adEcomLiveParams; // 直播间相关信息
    /**
     * Boxed Long, so it is null when "ad_id" is missing. Compare ids with equals, not ==: two
     * separately decoded Long values of 1000 are distinct objects, because only values from -128
     * to 127 are cached. Unboxing a null into a long throws NullPointerException.
     */
    @SerializedName("ad_id")
    private Long adId;
    /**
     * A primitive int reads 0 both when "ad_source_type" is absent and when it is null in the
     * JSON, so 0 cannot tell those cases apart from a real zero.
     */
    @SerializedName("ad_source_type")
    private int adSourceType;
    @SerializedName("ad_style_type")
    private int adStyleType;
    @SerializedName("ad_switch_status")
    private int adSwitchStatus;
    /**
     * Bound to "ad_coin_cool_sec". The field name differs from the key, and the same mismatch
     * appears on isAdxCoinLiveAd, which is bound to "is_ad_coin".
     */
    @SerializedName("ad_coin_cool_sec")
    private int adxCoinCoolSec;
    @SerializedName("allow_dsp_autojump")
    private boolean allowDspAutoJump;
    @SerializedName("app_category")
    private String appCategory;
    @SerializedName("app_data")
    private String appData;
    @SerializedName("app_icon")
    private String appIcon;
    @SerializedName("app_like")
    private String appLike;
    /**
     * The initializer means a payload without "app_name" yields "" rather than null. setAppName
     * can still store null, so callers should not treat a non-null value as guaranteed.
     */
    @SerializedName("app_name")
    private String appName = "";
    /**
     * Same rule as appName: a missing "app_install" key leaves the empty string in place.
     */
    @SerializedName("app_install")
    private String appInstall = "";
    /**
     * Like every field carrying this annotation, the value reaches the getter in whatever String
     * form JsonToStringAdapter produces, and it is written back through the same adapter.
     */
    @SerializedName("app_pkg_info")
    @JsonAdapter(JsonToStringAdapter.class)
    private String appPkgInfo;
    @SerializedName("app_raw_data")
    @JsonAdapter(JsonToStringAdapter.class)
    private String appRawData;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("button_text")
    private String buttonText;
    @SerializedName("click_track_url_list")
    @JsonAdapter(JsonToStringAdapter.class)
    private String clickTrackUrlList;
    @SerializedName("comment_extra")
    private String commentExtra;
    /**
     * The only collection field. Gson builds the list on decode, and Java serialization of this
     * record also writes the list, so any list passed to setCommentList must itself be
     * serializable or writeObject throws NotSerializableException.
     */
    @SerializedName("comment_list")
    private List<String> commentList;
    @SerializedName("consult_url")
    private String consultUrl;
    @SerializedName("convert_popup_info")
    @JsonAdapter(JsonToStringAdapter.class)
    private String convertPopupInfo;
    @SerializedName("coupon_token")
    private String couponToken;
    /**
     * Boxed Long, like adId and customerId, so it is null when the key is absent.
     */
    @SerializedName("creative_id")
    private Long creativeId;
    @SerializedName("customer_id")
    private Long customerId;
    /**
     * Bound to "disable_show_ad_link"; the field name drops the word "show".
     */
    @SerializedName("disable_show_ad_link")
    private boolean disableAdLink;
    @SerializedName("disable_auto_track_click")
    private boolean disableAutoTrackClick;
    /**
     * An int rather than a boolean, so the JSON is expected to carry a number here. An absent key
     * reads as 0.
     */
    @SerializedName("disable_follow_to_click")
    private int disableFollowToClick;
    /**
     * Bound to "disable_authorpage_button", a key that shares no words with the field name.
     */
    @SerializedName("disable_authorpage_button")
    private boolean disableUserprofileAdLabel;
    /**
     * Boxed Long while most other type-like values in this class are int. It is null when absent,
     * so unboxing it directly can throw.
     */
    @SerializedName("display_type")
    private Long displayType;
    @SerializedName("douplus_type")
    private int douPlusType;
    @SerializedName("download_url")
    private String downloadUrl;
    /**
     * The only boolean that starts as true. A payload without "enable_filter_same_video" keeps
     * true, so the flag turns off only when the JSON sends false or
     * setEnableFilterSameVideo(false) is called.
     */
    @SerializedName("enable_filter_same_video")
    private boolean enableFilterSameVideo = true;
    @SerializedName("ecp_red_pack")
    private String ecpRedPack;
    /**
     * The only floating-point field. As a boxed Float it is null when "effective_play_time" is
     * absent, which differs from an explicit 0.0.
     */
    @SerializedName("effective_play_time")
    private Float effectivePlayTime;
    @SerializedName("effective_play_track_url_list")
    @JsonAdapter(JsonToStringAdapter.class)
    private String effectivePlayTrackUrlList;
    /**
     * Bound to "enable_title_click" and stored as an int, so the JSON key and the field name do
     * not match.
     */
    @SerializedName("enable_title_click")
    private int enableDescClick;
    @SerializedName("enable_native_ad_comment_sort")
    private boolean enableNativeAdCommentSort;
    @SerializedName("enter_from_merge")
    private String enterFromMerge;
    @SerializedName("external_action")
    private int externalAction;
    @SerializedName("extra_effective_play_action")
    private int extraEffectivePlayAction;
    /**
     * Because the field name itself starts with "get", its accessors are named getGetAdStatus and
     * setGetAdStatus. The same applies to getAdTime below.
     */
    @SerializedName("get_ad_status")
    private int getAdStatus;
    @SerializedName("get_ad_time")
    private int getAdTime;
    @SerializedName("group_id")
    private Long groupId;
    @SerializedName("hide_if_exists")
    private int hideIfExists;
    @SerializedName("hide_web_button")
    private boolean hideWebButton;
    @SerializedName("image_ad_data")
    @JsonAdapter(JsonToStringAdapter.class)
    private String imageAdData;
    @SerializedName("inspire_drainage_ad")
    @JsonAdapter(JsonToStringAdapter.class)
    private String inspireDrainageAd;
    @SerializedName("inspire_info")
    @JsonAdapter(JsonToStringAdapter.class)
    private String inspireInfo;
    /**
     * A primitive long, unlike the boxed Long ids, so a missing "instance_phone_id" reads as 0 and
     * never as null.
     */
    @SerializedName("instance_phone_id")
    private long instancePhoneId;
    @SerializedName("interaction_seconds")
    private int interactionSeconds;
    @SerializedName("intercept_flag")
    private int interceptFlag;
    @SerializedName("interesting_play")
    @JsonAdapter(JsonToStringAdapter.class)
    private String interestingPlay;
    /**
     * Bound to "is_ad_coin". The accessors are isAdxCoinLiveAd and setAdxCoinLiveAd rather than
     * names derived from the key.
     */
    @SerializedName("is_ad_coin")
    private boolean isAdxCoinLiveAd;
    /**
     * Bound to "is_dsp". The matching accessors are isDsp and setDsp.
     */
    @SerializedName("is_dsp")
    private boolean isDsp;
    @SerializedName("is_preview")
    private boolean isPreview;
    @SerializedName("label")
    private String label;
    @SerializedName("landing_page_open_url")
    private String landingPageOpenUrl;
    @SerializedName("learn_more_bg_color")
    private String learnMoreBgColor;
    @SerializedName("live_action_extra")
    private String liveActionExtra;
    @SerializedName("live_activity_extra")
    private String liveActivityExtra;
    @SerializedName("live_ad_type")
    private int liveAdType;
    @SerializedName("live_room")
    private int liveRoom;
    /**
     * Bound to "lynx_components"; the field name shares nothing with the key.
     */
    @SerializedName("lynx_components")
    @JsonAdapter(JsonToStringAdapter.class)
    private String mAdLynxContainerModel;
    /**
     * Bound to "ad_qpons" and passed through JsonToStringAdapter, like the other nested entries.
     */
    @SerializedName("ad_qpons")
    @JsonAdapter(JsonToStringAdapter.class)
    private String mAdQpons;
    /**
     * Bound to "download_mode"; the "m" prefix is carried into the accessor names getMDownloadMode
     * and setMDownloadMode.
     */
    @SerializedName("download_mode")
    private int mDownloadMode;
    /**
     * Bound to "auto_open", not to a key containing "link", so look it up by that key in payloads.
     */
    @SerializedName("auto_open")
    private int mLinkMode;
    @SerializedName("match_info")
    @JsonAdapter(JsonToStringAdapter.class)
    private String matchInfo;
    /**
     * Bound to "mp_url".
     */
    @SerializedName("mp_url")
    private String microAppUrl;
    /**
     * Has no adapter, unlike nativeSiteConfig beside it, so "native_site_ad_info" must arrive as a
     * JSON string or null.
     */
    @SerializedName("native_site_ad_info")
    private String nativeSiteAdInfo;
    @SerializedName("native_site_config")
    @JsonAdapter(JsonToStringAdapter.class)
    private String nativeSiteConfig;
    @SerializedName("open_url")
    private String openUrl;
    /**
     * Starts at -1, so a payload without "original_system_origin" can be told apart from one that
     * sends 0. The related systemOrigin field has no initializer and reads 0 when absent.
     */
    @SerializedName("original_system_origin")
    private int originalSystemOrigin = -1;
    /**
     * The JSON key "package" is a reserved word in Java and cannot be a field name, which is why
     * it is bound to packageName.
     */
    @SerializedName("package")
    private String packageName;
    @SerializedName("phone_key")
    private String phoneKey;
    @SerializedName("pkg_infos")
    @JsonAdapter(JsonToStringAdapter.class)
    private String pkgInfos;
    @SerializedName("playover_track_url_list")
    @JsonAdapter(JsonToStringAdapter.class)
    private String playOverTrackUrlList;
    @SerializedName("play_track_url_list")
    @JsonAdapter(JsonToStringAdapter.class)
    private String playTrackUrlList;
    @SerializedName("playable_landpage_config")
    @JsonAdapter(JsonToStringAdapter.class)
    private String playableLandPageConfig;
    @SerializedName("preload_web")
    private int preloadWeb;
    @SerializedName("pricing_type")
    private int pricingType;
    @SerializedName("profile_with_im")
    private int profileWithIM;
    @SerializedName("profile_with_webview")
    private int profileWithWebview;
    @SerializedName("quick_app_url")
    private String quickAppUrl;
    @SerializedName("real_user_profile_ad_type")
    private int realUserProfileAdType;
    @SerializedName("recommend_extra")
    private String recommendExtra;
    @SerializedName("report_enable")
    private boolean reportEnable;
    @SerializedName("schema_name")
    private String schemaName;
    @SerializedName("sdk_abtest_params")
    @JsonAdapter(JsonToStringAdapter.class)
    private String sdkAbtestParams;
    @SerializedName("search_after_pushing_anim")
    private int searchAfterPushingAnim;
    @SerializedName("search_after_pushing_enable")
    private int searchAfterPushingEnable;
    @SerializedName("search_after_pushing_scene")
    private int searchAfterPushingScene;
    @SerializedName("search_words_sug_seconds")
    private int searchWordsSugSeconds;
    @SerializedName("sec_dou_plus_buyer_id")
    private String secDouPlusBuyerId;
    @SerializedName("sec_renqibao_buyer_id")
    private String secRenQiBaoBuyerId;
    @SerializedName("shake_style_info")
    @JsonAdapter(JsonToStringAdapter.class)
    private String shakeStyleInfo;
    @SerializedName("show_ad_after_interaction")
    private boolean showAdAfterInteraction;
    @SerializedName("show_mask_recycle")
    private boolean showMaskRecycle;
    @SerializedName("show_mask_times")
    private int showMaskTimes;
    @SerializedName("show_outflow_mask_times")
    private int showOutflowMaskTimes;
    @SerializedName("site_id")
    private String siteId;
    @SerializedName("source")
    private String source;
    @SerializedName("splash_info")
    @JsonAdapter(JsonToStringAdapter.class)
    private String splashInfo;
    /**
     * The field name keeps the key's snake case, so its accessors are getStock_type and
     * setStock_type.
     */
    @SerializedName("stock_type")
    private int stock_type;
    /**
     * Reads 0 when "system_origin" is absent, unlike originalSystemOrigin, which reads -1.
     */
    @SerializedName("system_origin")
    private int systemOrigin;
    @SerializedName("tips_type")
    private int tipsType;
    @SerializedName("title")
    private String title;
    @SerializedName("track_url_list")
    @JsonAdapter(JsonToStringAdapter.class)
    private String trackUrlList;
    @SerializedName("twist_info")
    @JsonAdapter(JsonToStringAdapter.class)
    private String twistInfo;
    /**
     * Kept as a free-form String bound to "type", with no adapter applied.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("use_goods_detail")
    private boolean useGoodsDetail;
    @SerializedName("use_open_url")
    private boolean useOpenUrl;
    @SerializedName("use_ordinary_web")
    private boolean useOrdinaryWeb;
    @SerializedName("video_id")
    private String videoId;
    /**
     * Boxed Long, so it is null when "video_transpose" is absent.
     */
    @SerializedName("video_transpose")
    private Long videoTranspose;
    /**
     * Bound to "wc_miniapp_info" and read through JsonToStringAdapter.
     */
    @SerializedName("wc_miniapp_info")
    @JsonAdapter(JsonToStringAdapter.class)
    private String wcMiniAppInfo;
    @SerializedName("web_title")
    private String webTitle;
    /**
     * Separate from webviewType: "web_type" and "webview_type" are two distinct int keys, and each
     * reads 0 when absent.
     */
    @SerializedName("web_type")
    private int webType;
    @SerializedName("web_url")
    private String webUrl;
    @SerializedName("webview_type")
    private int webviewType;

    /**
     * All getters are final, so a subclass cannot change what they return. Each returns the stored
     * field as it is, with no default substituted for null.
     */
    public final String getActionExtra() {
        return this.actionExtra;
    }

    public final String getAdDislikeModel() {
        return this.adDislikeModel;
    }

    public final String getAdEcomLiveParams() {
        return this.adEcomLiveParams;
    }

    /**
     * May return null when the payload had no "ad_id". Check for null before unboxing the result.
     */
    public final Long getAdId() {
        return this.adId;
    }

    public final int getAdSourceType() {
        return this.adSourceType;
    }

    public final int getAdStyleType() {
        return this.adStyleType;
    }

    public final int getAdSwitchStatus() {
        return this.adSwitchStatus;
    }

    public final int getAdxCoinCoolSec() {
        return this.adxCoinCoolSec;
    }

    public final boolean getAllowDspAutoJump() {
        return this.allowDspAutoJump;
    }

    public final String getAppCategory() {
        return this.appCategory;
    }

    public final String getAppData() {
        return this.appData;
    }

    public final String getAppIcon() {
        return this.appIcon;
    }

    /**
     * Returns "" rather than null when the key was missing, unless a setter has stored null since.
     */
    public final String getAppInstall() {
        return this.appInstall;
    }

    public final String getAppLike() {
        return this.appLike;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getAppPkgInfo() {
        return this.appPkgInfo;
    }

    public final String getAppRawData() {
        return this.appRawData;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getClickTrackUrlList() {
        return this.clickTrackUrlList;
    }

    public final String getCommentExtra() {
        return this.commentExtra;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to the list show up in
     * this record and in any later serialization of it.
     */
    public final List<String> getCommentList() {
        return this.commentList;
    }

    public final String getConsultUrl() {
        return this.consultUrl;
    }

    public final String getConvertPopupInfo() {
        return this.convertPopupInfo;
    }

    public final String getCouponToken() {
        return this.couponToken;
    }

    public final Long getCreativeId() {
        return this.creativeId;
    }

    public final Long getCustomerId() {
        return this.customerId;
    }

    public final boolean getDisableAdLink() {
        return this.disableAdLink;
    }

    public final boolean getDisableAutoTrackClick() {
        return this.disableAutoTrackClick;
    }

    /**
     * Returns the raw int. Nothing in this class limits the value to 0 or 1.
     */
    public final int getDisableFollowToClick() {
        return this.disableFollowToClick;
    }

    public final boolean getDisableUserprofileAdLabel() {
        return this.disableUserprofileAdLabel;
    }

    public final Long getDisplayType() {
        return this.displayType;
    }

    public final int getDouPlusType() {
        return this.douPlusType;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final String getEcpRedPack() {
        return this.ecpRedPack;
    }

    /**
     * Returns null when the duration was never sent. Check for null before doing arithmetic on it.
     */
    public final Float getEffectivePlayTime() {
        return this.effectivePlayTime;
    }

    public final String getEffectivePlayTrackUrlList() {
        return this.effectivePlayTrackUrlList;
    }

    public final int getEnableDescClick() {
        return this.enableDescClick;
    }

    /**
     * Returns true for payloads that omit the key, because of the field initializer.
     */
    public final boolean getEnableFilterSameVideo() {
        return this.enableFilterSameVideo;
    }

    public final boolean getEnableNativeAdCommentSort() {
        return this.enableNativeAdCommentSort;
    }

    public final String getEnterFromMerge() {
        return this.enterFromMerge;
    }

    public final int getExternalAction() {
        return this.externalAction;
    }

    public final int getExtraEffectivePlayAction() {
        return this.extraEffectivePlayAction;
    }

    /**
     * The doubled "Get" comes from the field name getAdStatus, not from a wrapper around another
     * getter.
     */
    public final int getGetAdStatus() {
        return this.getAdStatus;
    }

    public final int getGetAdTime() {
        return this.getAdTime;
    }

    public final Long getGroupId() {
        return this.groupId;
    }

    public final int getHideIfExists() {
        return this.hideIfExists;
    }

    public final boolean getHideWebButton() {
        return this.hideWebButton;
    }

    public final String getImageAdData() {
        return this.imageAdData;
    }

    public final String getInspireDrainageAd() {
        return this.inspireDrainageAd;
    }

    public final String getInspireInfo() {
        return this.inspireInfo;
    }

    /**
     * Never null; a missing value reads as 0.
     */
    public final long getInstancePhoneId() {
        return this.instancePhoneId;
    }

    public final int getInteractionSeconds() {
        return this.interactionSeconds;
    }

    public final int getInterceptFlag() {
        return this.interceptFlag;
    }

    public final String getInterestingPlay() {
        return this.interestingPlay;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getLandingPageOpenUrl() {
        return this.landingPageOpenUrl;
    }

    public final String getLearnMoreBgColor() {
        return this.learnMoreBgColor;
    }

    public final String getLiveActionExtra() {
        return this.liveActionExtra;
    }

    public final String getLiveActivityExtra() {
        return this.liveActivityExtra;
    }

    public final int getLiveAdType() {
        return this.liveAdType;
    }

    public final int getLiveRoom() {
        return this.liveRoom;
    }

    /**
     * Returns whatever JsonToStringAdapter stored for "lynx_components", or null when the key was
     * absent.
     */
    public final String getMAdLynxContainerModel() {
        return this.mAdLynxContainerModel;
    }

    public final String getMAdQpons() {
        return this.mAdQpons;
    }

    public final int getMDownloadMode() {
        return this.mDownloadMode;
    }

    public final int getMLinkMode() {
        return this.mLinkMode;
    }

    public final String getMatchInfo() {
        return this.matchInfo;
    }

    public final String getMicroAppUrl() {
        return this.microAppUrl;
    }

    public final String getNativeSiteAdInfo() {
        return this.nativeSiteAdInfo;
    }

    public final String getNativeSiteConfig() {
        return this.nativeSiteConfig;
    }

    public final String getOpenUrl() {
        return this.openUrl;
    }

    /**
     * Returns -1 when the key was missing, which callers can test to tell that case apart from a
     * sent value.
     */
    public final int getOriginalSystemOrigin() {
        return this.originalSystemOrigin;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getPhoneKey() {
        return this.phoneKey;
    }

    public final String getPkgInfos() {
        return this.pkgInfos;
    }

    public final String getPlayOverTrackUrlList() {
        return this.playOverTrackUrlList;
    }

    public final String getPlayTrackUrlList() {
        return this.playTrackUrlList;
    }

    public final String getPlayableLandPageConfig() {
        return this.playableLandPageConfig;
    }

    public final int getPreloadWeb() {
        return this.preloadWeb;
    }

    public final int getPricingType() {
        return this.pricingType;
    }

    public final int getProfileWithIM() {
        return this.profileWithIM;
    }

    public final int getProfileWithWebview() {
        return this.profileWithWebview;
    }

    public final String getQuickAppUrl() {
        return this.quickAppUrl;
    }

    public final int getRealUserProfileAdType() {
        return this.realUserProfileAdType;
    }

    public final String getRecommendExtra() {
        return this.recommendExtra;
    }

    public final boolean getReportEnable() {
        return this.reportEnable;
    }

    public final String getSchemaName() {
        return this.schemaName;
    }

    public final String getSdkAbtestParams() {
        return this.sdkAbtestParams;
    }

    public final int getSearchAfterPushingAnim() {
        return this.searchAfterPushingAnim;
    }

    public final int getSearchAfterPushingEnable() {
        return this.searchAfterPushingEnable;
    }

    public final int getSearchAfterPushingScene() {
        return this.searchAfterPushingScene;
    }

    public final int getSearchWordsSugSeconds() {
        return this.searchWordsSugSeconds;
    }

    public final String getSecDouPlusBuyerId() {
        return this.secDouPlusBuyerId;
    }

    public final String getSecRenQiBaoBuyerId() {
        return this.secRenQiBaoBuyerId;
    }

    public final String getShakeStyleInfo() {
        return this.shakeStyleInfo;
    }

    public final boolean getShowAdAfterInteraction() {
        return this.showAdAfterInteraction;
    }

    public final boolean getShowMaskRecycle() {
        return this.showMaskRecycle;
    }

    public final int getShowMaskTimes() {
        return this.showMaskTimes;
    }

    public final int getShowOutflowMaskTimes() {
        return this.showOutflowMaskTimes;
    }

    public final String getSiteId() {
        return this.siteId;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getSplashInfo() {
        return this.splashInfo;
    }

    /**
     * Accessor name follows the snake-case field stock_type.
     */
    public final int getStock_type() {
        return this.stock_type;
    }

    public final int getSystemOrigin() {
        return this.systemOrigin;
    }

    public final int getTipsType() {
        return this.tipsType;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTrackUrlList() {
        return this.trackUrlList;
    }

    public final String getTwistInfo() {
        return this.twistInfo;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean getUseGoodsDetail() {
        return this.useGoodsDetail;
    }

    public final boolean getUseOpenUrl() {
        return this.useOpenUrl;
    }

    public final boolean getUseOrdinaryWeb() {
        return this.useOrdinaryWeb;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    public final Long getVideoTranspose() {
        return this.videoTranspose;
    }

    public final String getWcMiniAppInfo() {
        return this.wcMiniAppInfo;
    }

    public final String getWebTitle() {
        return this.webTitle;
    }

    public final int getWebType() {
        return this.webType;
    }

    public final String getWebUrl() {
        return this.webUrl;
    }

    public final int getWebviewType() {
        return this.webviewType;
    }

    /**
     * The three boolean accessors named with "is" are this one, isDsp and isPreview. Every other
     * boolean uses a "get" prefix.
     */
    public final boolean isAdxCoinLiveAd() {
        return this.isAdxCoinLiveAd;
    }

    public final boolean isDsp() {
        return this.isDsp;
    }

    public final boolean isPreview() {
        return this.isPreview;
    }

    /**
     * Setters assign the argument directly, with no validation and no copying. The change stays in
     * this object until the record is written out again.
     */
    public final void setActionExtra(String actionExtra) {
        this.actionExtra = actionExtra;
    }

    public final void setAdDislikeModel(String adDislikeModel) {
        this.adDislikeModel = adDislikeModel;
    }

    public final void setAdEcomLiveParams(String adEcomLiveParams) {
        this.adEcomLiveParams = adEcomLiveParams;
    }

    /**
     * Accepts null, after which getAdId returns null.
     */
    public final void setAdId(Long adId) {
        this.adId = adId;
    }

    public final void setAdSourceType(int adSourceType) {
        this.adSourceType = adSourceType;
    }

    public final void setAdStyleType(int adStyleType) {
        this.adStyleType = adStyleType;
    }

    public final void setAdSwitchStatus(int adSwitchStatus) {
        this.adSwitchStatus = adSwitchStatus;
    }

    public final void setAdxCoinCoolSec(int adxCoinCoolSec) {
        this.adxCoinCoolSec = adxCoinCoolSec;
    }

    /**
     * Paired with isAdxCoinLiveAd(); it writes the field bound to "is_ad_coin".
     */
    public final void setAdxCoinLiveAd(boolean isAdxCoinLiveAd) {
        this.isAdxCoinLiveAd = isAdxCoinLiveAd;
    }

    public final void setAllowDspAutoJump(boolean allowDspAutoJump) {
        this.allowDspAutoJump = allowDspAutoJump;
    }

    public final void setAppCategory(String appCategory) {
        this.appCategory = appCategory;
    }

    public final void setAppData(String appData) {
        this.appData = appData;
    }

    public final void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public final void setAppInstall(String appInstall) {
        this.appInstall = appInstall;
    }

    public final void setAppLike(String appLike) {
        this.appLike = appLike;
    }

    /**
     * Passing null replaces the "" default, so later getAppName calls return null.
     */
    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setAppPkgInfo(String appPkgInfo) {
        this.appPkgInfo = appPkgInfo;
    }

    public final void setAppRawData(String appRawData) {
        this.appRawData = appRawData;
    }

    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public final void setClickTrackUrlList(String clickTrackUrlList) {
        this.clickTrackUrlList = clickTrackUrlList;
    }

    public final void setCommentExtra(String commentExtra) {
        this.commentExtra = commentExtra;
    }

    /**
     * Stores the caller's list without copying it, so later changes to that list change this
     * record as well.
     */
    public final void setCommentList(List<String> commentList) {
        this.commentList = commentList;
    }

    public final void setConsultUrl(String consultUrl) {
        this.consultUrl = consultUrl;
    }

    public final void setConvertPopupInfo(String convertPopupInfo) {
        this.convertPopupInfo = convertPopupInfo;
    }

    public final void setCouponToken(String couponToken) {
        this.couponToken = couponToken;
    }

    public final void setCreativeId(Long creativeId) {
        this.creativeId = creativeId;
    }

    public final void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public final void setDisableAdLink(boolean disableAdLink) {
        this.disableAdLink = disableAdLink;
    }

    public final void setDisableAutoTrackClick(boolean disableAutoTrackClick) {
        this.disableAutoTrackClick = disableAutoTrackClick;
    }

    public final void setDisableFollowToClick(int disableFollowToClick) {
        this.disableFollowToClick = disableFollowToClick;
    }

    public final void setDisableUserprofileAdLabel(boolean disableUserprofileAdLabel) {
        this.disableUserprofileAdLabel = disableUserprofileAdLabel;
    }

    public final void setDisplayType(Long displayType) {
        this.displayType = displayType;
    }

    public final void setDouPlusType(int douPlusType) {
        this.douPlusType = douPlusType;
    }

    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Writes the field that isDsp() reads.
     */
    public final void setDsp(boolean isDsp) {
        this.isDsp = isDsp;
    }

    public final void setEcpRedPack(String ecpRedPack) {
        this.ecpRedPack = ecpRedPack;
    }

    public final void setEffectivePlayTime(Float effectivePlayTime) {
        this.effectivePlayTime = effectivePlayTime;
    }

    public final void setEffectivePlayTrackUrlList(String effectivePlayTrackUrlList) {
        this.effectivePlayTrackUrlList = effectivePlayTrackUrlList;
    }

    public final void setEnableDescClick(int enableDescClick) {
        this.enableDescClick = enableDescClick;
    }

    /**
     * Setting false is the only way to turn the flag off after a payload that omitted the key.
     */
    public final void setEnableFilterSameVideo(boolean enableFilterSameVideo) {
        this.enableFilterSameVideo = enableFilterSameVideo;
    }

    public final void setEnableNativeAdCommentSort(boolean enableNativeAdCommentSort) {
        this.enableNativeAdCommentSort = enableNativeAdCommentSort;
    }

    public final void setEnterFromMerge(String enterFromMerge) {
        this.enterFromMerge = enterFromMerge;
    }

    public final void setExternalAction(int externalAction) {
        this.externalAction = externalAction;
    }

    public final void setExtraEffectivePlayAction(int extraEffectivePlayAction) {
        this.extraEffectivePlayAction = extraEffectivePlayAction;
    }

    public final void setGetAdStatus(int getAdStatus) {
        this.getAdStatus = getAdStatus;
    }

    public final void setGetAdTime(int getAdTime) {
        this.getAdTime = getAdTime;
    }

    public final void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public final void setHideIfExists(int hideIfExists) {
        this.hideIfExists = hideIfExists;
    }

    public final void setHideWebButton(boolean hideWebButton) {
        this.hideWebButton = hideWebButton;
    }

    public final void setImageAdData(String imageAdData) {
        this.imageAdData = imageAdData;
    }

    public final void setInspireDrainageAd(String inspireDrainageAd) {
        this.inspireDrainageAd = inspireDrainageAd;
    }

    public final void setInspireInfo(String inspireInfo) {
        this.inspireInfo = inspireInfo;
    }

    public final void setInstancePhoneId(long instancePhoneId) {
        this.instancePhoneId = instancePhoneId;
    }

    public final void setInteractionSeconds(int interactionSeconds) {
        this.interactionSeconds = interactionSeconds;
    }

    public final void setInterceptFlag(int interceptFlag) {
        this.interceptFlag = interceptFlag;
    }

    public final void setInterestingPlay(String interestingPlay) {
        this.interestingPlay = interestingPlay;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setLandingPageOpenUrl(String landingPageOpenUrl) {
        this.landingPageOpenUrl = landingPageOpenUrl;
    }

    public final void setLearnMoreBgColor(String learnMoreBgColor) {
        this.learnMoreBgColor = learnMoreBgColor;
    }

    public final void setLiveActionExtra(String liveActionExtra) {
        this.liveActionExtra = liveActionExtra;
    }

    public final void setLiveActivityExtra(String liveActivityExtra) {
        this.liveActivityExtra = liveActivityExtra;
    }

    public final void setLiveAdType(int liveAdType) {
        this.liveAdType = liveAdType;
    }

    public final void setLiveRoom(int liveRoom) {
        this.liveRoom = liveRoom;
    }

    /**
     * The value is stored as given. It only passes through JsonToStringAdapter when Gson reads or
     * writes the record.
     */
    public final void setMAdLynxContainerModel(String mAdLynxContainerModel) {
        this.mAdLynxContainerModel = mAdLynxContainerModel;
    }

    public final void setMAdQpons(String mAdQpons) {
        this.mAdQpons = mAdQpons;
    }

    public final void setMDownloadMode(int mDownloadMode) {
        this.mDownloadMode = mDownloadMode;
    }

    public final void setMLinkMode(int mLinkMode) {
        this.mLinkMode = mLinkMode;
    }

    public final void setMatchInfo(String matchInfo) {
        this.matchInfo = matchInfo;
    }

    public final void setMicroAppUrl(String microAppUrl) {
        this.microAppUrl = microAppUrl;
    }

    public final void setNativeSiteAdInfo(String nativeSiteAdInfo) {
        this.nativeSiteAdInfo = nativeSiteAdInfo;
    }

    public final void setNativeSiteConfig(String nativeSiteConfig) {
        this.nativeSiteConfig = nativeSiteConfig;
    }

    public final void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    /**
     * Storing -1 makes the field look as if the key had been absent.
     */
    public final void setOriginalSystemOrigin(int originalSystemOrigin) {
        this.originalSystemOrigin = originalSystemOrigin;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setPhoneKey(String phoneKey) {
        this.phoneKey = phoneKey;
    }

    public final void setPkgInfos(String pkgInfos) {
        this.pkgInfos = pkgInfos;
    }

    public final void setPlayOverTrackUrlList(String playOverTrackUrlList) {
        this.playOverTrackUrlList = playOverTrackUrlList;
    }

    public final void setPlayTrackUrlList(String playTrackUrlList) {
        this.playTrackUrlList = playTrackUrlList;
    }

    public final void setPlayableLandPageConfig(String playableLandPageConfig) {
        this.playableLandPageConfig = playableLandPageConfig;
    }

    public final void setPreloadWeb(int preloadWeb) {
        this.preloadWeb = preloadWeb;
    }

    /**
     * Writes the field that isPreview() reads, bound to "is_preview".
     */
    public final void setPreview(boolean isPreview) {
        this.isPreview = isPreview;
    }

    public final void setPricingType(int pricingType) {
        this.pricingType = pricingType;
    }

    public final void setProfileWithIM(int profileWithIM) {
        this.profileWithIM = profileWithIM;
    }

    public final void setProfileWithWebview(int profileWithWebview) {
        this.profileWithWebview = profileWithWebview;
    }

    public final void setQuickAppUrl(String quickAppUrl) {
        this.quickAppUrl = quickAppUrl;
    }

    public final void setRealUserProfileAdType(int realUserProfileAdType) {
        this.realUserProfileAdType = realUserProfileAdType;
    }

    public final void setRecommendExtra(String recommendExtra) {
        this.recommendExtra = recommendExtra;
    }

    public final void setReportEnable(boolean reportEnable) {
        this.reportEnable = reportEnable;
    }

    public final void setSchemaName(String schemaName) {
        this.schemaName = schemaName;
    }

    public final void setSdkAbtestParams(String sdkAbtestParams) {
        this.sdkAbtestParams = sdkAbtestParams;
    }

    public final void setSearchAfterPushingAnim(int searchAfterPushingAnim) {
        this.searchAfterPushingAnim = searchAfterPushingAnim;
    }

    public final void setSearchAfterPushingEnable(int searchAfterPushingEnable) {
        this.searchAfterPushingEnable = searchAfterPushingEnable;
    }

    public final void setSearchAfterPushingScene(int searchAfterPushingScene) {
        this.searchAfterPushingScene = searchAfterPushingScene;
    }

    public final void setSearchWordsSugSeconds(int searchWordsSugSeconds) {
        this.searchWordsSugSeconds = searchWordsSugSeconds;
    }

    public final void setSecDouPlusBuyerId(String secDouPlusBuyerId) {
        this.secDouPlusBuyerId = secDouPlusBuyerId;
    }

    public final void setSecRenQiBaoBuyerId(String secRenQiBaoBuyerId) {
        this.secRenQiBaoBuyerId = secRenQiBaoBuyerId;
    }

    public final void setShakeStyleInfo(String shakeStyleInfo) {
        this.shakeStyleInfo = shakeStyleInfo;
    }

    public final void setShowAdAfterInteraction(boolean showAdAfterInteraction) {
        this.showAdAfterInteraction = showAdAfterInteraction;
    }

    public final void setShowMaskRecycle(boolean showMaskRecycle) {
        this.showMaskRecycle = showMaskRecycle;
    }

    public final void setShowMaskTimes(int showMaskTimes) {
        this.showMaskTimes = showMaskTimes;
    }

    public final void setShowOutflowMaskTimes(int showOutflowMaskTimes) {
        this.showOutflowMaskTimes = showOutflowMaskTimes;
    }

    public final void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final void setSplashInfo(String splashInfo) {
        this.splashInfo = splashInfo;
    }

    /**
     * Named after the snake-case field stock_type.
     */
    public final void setStock_type(int stock_type) {
        this.stock_type = stock_type;
    }

    public final void setSystemOrigin(int systemOrigin) {
        this.systemOrigin = systemOrigin;
    }

    public final void setTipsType(int tipsType) {
        this.tipsType = tipsType;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTrackUrlList(String trackUrlList) {
        this.trackUrlList = trackUrlList;
    }

    public final void setTwistInfo(String twistInfo) {
        this.twistInfo = twistInfo;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUseGoodsDetail(boolean useGoodsDetail) {
        this.useGoodsDetail = useGoodsDetail;
    }

    public final void setUseOpenUrl(boolean useOpenUrl) {
        this.useOpenUrl = useOpenUrl;
    }

    public final void setUseOrdinaryWeb(boolean useOrdinaryWeb) {
        this.useOrdinaryWeb = useOrdinaryWeb;
    }

    public final void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Accepts null, which getVideoTranspose then returns.
     */
    public final void setVideoTranspose(Long videoTranspose) {
        this.videoTranspose = videoTranspose;
    }

    public final void setWebTitle(String webTitle) {
        this.webTitle = webTitle;
    }

    public final void setWebType(int webType) {
        this.webType = webType;
    }

    public final void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * Writes only webviewType; webType, bound to "web_type", is a separate field with its own
     * setter.
     */
    public final void setWebviewType(int webviewType) {
        this.webviewType = webviewType;
    }
}
