/*
 * Holds one ad style template as a flat set of values that Gson fills from a JSON object. Each
 * field is bound to its wire key by its SerializedName annotation, not by its Java name. Callers
 * read values through plain getters and can overwrite most of them through setters; nothing here
 * validates or cross-checks fields against each other. Fields marked with JsonToStringAdapter are
 * kept as strings, and two of them, the click tracking list and the Lynx raw data, can be parsed
 * back into a JSONObject on demand, giving null when the text does not parse. Primitive fields
 * read 0 or false when their key is absent, so a caller cannot tell a missing value from an
 * explicit zero.
 */
package com.ss.android.mannor_data.model.styletemplatemodel;

import com.ss.android.mannor_data.utils.JsonToStringAdapter;

import kotlin.Result;

import com.app.bookmall.util.BookMallAnimUtils;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * Java serialization of an instance writes every non-transient field below, so the Object-typed
 * values and the nested CreativeComponent must be serializable too for writing to succeed. The
 * public no-arg constructor gives Gson a way to build an instance before it assigns fields.
 */
public final class TemplateData implements Serializable, IData {

    /**
     * 广告标题
     */
    @SerializedName("ad_title")
    private String adTitle;

    /**
     * A plain int, so a JSON object without "ad_tag_position" leaves it at 0, the same as an
     * explicit 0.
     */
    @SerializedName("ad_tag_position")
    private int adTagPosition;

    /**
     * Has a getter but no setter in this class, so its value comes only from the JSON key named
     * here.
     */
    @SerializedName("advanced_card_url")
    private String advancedCardUrl;

    @SerializedName("advanced_creative_id")
    private String advancedCreativeId;

    @SerializedName("agreement_url")
    private String agreementUrl;

    /**
     * A long rather than an int, so identifiers above the int range survive deserialization
     * unchanged.
     */
    @SerializedName("anchor_id")
    private long anchorId;

    /**
     * 卡片动效
     */
    @SerializedName("animation_type")
    private int animationType;

    /**
     * Declared as Object, so Gson chooses the runtime type from the JSON itself: objects arrive as
     * maps, arrays as lists, numbers as Double and strings as String. Callers must check the type
     * before casting, and an integer such as 3 comes back as 3.0.
     */
    @SerializedName("app_data")
    private Object appData;

    /**
     * app图标url
     */
    @SerializedName("app_icon_url")
    private String appIconUrl;

    @SerializedName("app_name")
    private String appName;

    @SerializedName("appointment_status")
    private boolean appointmentStatus;

    /**
     * Bound to the bare "title" key, which is separate from "ad_title" held in adTitle; the two
     * are read and set independently.
     */
    @SerializedName("title")
    private String title;

    /**
     * 头像icon
     */
    @SerializedName("avatar_icon")
    @JsonAdapter(JsonToStringAdapter.class)
    private String avatarIcon;

    /**
     * The Java name differs from the wire key "color". Renaming the field leaves the JSON key
     * unchanged, while editing the annotation changes which key Gson reads.
     */
    @SerializedName("color")
    private String bgColor;

    @SerializedName("button_background_color")
    private String buttonBackgroundColor;

    @SerializedName("button_color")
    private String buttonColor;

    /**
     * Another Object field: a JSON array here becomes a list of Gson-built maps rather than a
     * typed list, so each element needs a type check before use.
     */
    @SerializedName("button_list")
    private Object buttonList;

    /**
     * Has a getter but no setter here; it reads false whenever the key is missing.
     */
    @SerializedName("button_replay_highlight")
    private boolean buttonReplayHighlight;

    /**
     * button_style_长整型
     */
    @SerializedName("button_style")
    private long buttonStyle;

    @SerializedName("button_text")
    private String buttonText;

    @SerializedName("button_tips")
    private String buttonTips;

    /**
     * Only a getter exists for this value, so within this class it is set solely by
     * deserialization.
     */
    @SerializedName("calc_color")
    private String calcColor;

    @SerializedName("card_style")
    private int cardStyle;

    @SerializedName("card_type")
    private int cardType;

    @SerializedName("card_url")
    private String cardUrl;

    /**
     * Kept as a string through JsonToStringAdapter instead of as a typed structure.
     * clickTrackUrlListToJson reparses this text, so that method yields an object only when the
     * text is a JSON object.
     */
    @JsonAdapter(JsonToStringAdapter.class)
    @SerializedName("click_track_url_list")
    private String clickTrackUrlList;

    @SerializedName("cloud_game_direction")
    private int cloudGameDirection;

    @SerializedName("color_icon")
    private String colorIcon;

    @SerializedName("color_text")
    private String colorText;

    @SerializedName("comment_area_switch")
    private boolean commentAreaSwitch;

    @SerializedName("comment_area_type")
    private int commentAreaType;

    @SerializedName("comment_info")
    private String commentInfo;

    @SerializedName("comment_nickname")
    private String commentNickName;

    @SerializedName("comment_time")
    private long commentTime;

    @SerializedName("compliance_data")
    private String complianceData;

    /**
     * The wire key is "live_card_component_type", not "component_type"; getComponentType and
     * setComponentType read and write the value of that key.
     */
    @SerializedName("live_card_component_type")
    private int componentType;

    @SerializedName("consult_url")
    private String consultUrl;

    /**
     * The only nested typed model here. It stays null when the key is absent, because Gson leaves
     * a reference field untouched and this one has no initializer.
     */
    @SerializedName("creative_component")
    private CreativeComponent creativeComponent;

    @SerializedName("creative_component_type")
    private int creativeComponentType;

    @SerializedName("customer_name")
    private String customerName;

    /**
     * A boxed Boolean with an initializer of false, so an instance built through the constructor
     * starts at false rather than null. Unlike the primitive flags it can still become null, for
     * example through setDisableRevealButton(null), so callers that unbox it must allow for that.
     */
    @SerializedName("disable_reveal_button")
    private Boolean disableRevealButton = false;

    @SerializedName("disable_show_ad_link")
    private boolean disableShowAdLink;

    @SerializedName("disclaimer")
    private String disclaimer;

    @SerializedName("dynamic_type")
    private int dynamicType;

    /**
     * The field name says desc while the wire key says "enable_title_click". It is an int, not a
     * boolean, so callers compare it against numbers.
     */
    @SerializedName("enable_title_click")
    private int enableDescClick;

    @SerializedName("enter_from_merge")
    private String enterFromMerge;

    /**
     * Stored as a string through the adapter; unlike the click tracking list and the Lynx data it
     * has no parse helper here, so callers parse it themselves.
     */
    @SerializedName("featured_label")
    @JsonAdapter(JsonToStringAdapter.class)
    private String featuredLabel;

    @SerializedName("icon_url")
    private String iconUrl;

    @SerializedName("image_url")
    private String imageUrl;

    /**
     * An Object counterpart to the string imageUrl. Both can be present at once and are filled
     * from different keys.
     */
    @SerializedName("image_url_v2")
    private Object imageUrlV2;

    @SerializedName("instance_phone_id")
    private long instancePhoneId;

    @SerializedName("interactive_material")
    private Object interactiveMaterial;

    @SerializedName("interactive_material_source")
    private String interactiveMaterialSource;

    @SerializedName("label")
    private Object label;

    /**
     * Filled from the generic "text" key. It is separate from the Object under "label" and from
     * the string under "tag_text", so three different label-like values can coexist.
     */
    @SerializedName("text")
    private String labelName;

    @SerializedName("label_type")
    private int labelType;

    /**
     * 阅读全文背景色
     */
    @SerializedName("learn_more_bg_color")
    private String learnMoreBgColor;

    @SerializedName("live_ad_type")
    private int liveAdType;

    /**
     * Kept as a string through the adapter and read back as a JSONObject by lynxRawDataToJson.
     */
    @SerializedName("lynx_raw_data")
    @JsonAdapter(JsonToStringAdapter.class)
    private String lynxRawData;

    @SerializedName("lynx_type")
    private int lynxType;

    @SerializedName("lynx_url")
    private String lynxUrl;

    /**
     * 蒙层动效
     */
    @SerializedName("mask_type")
    private int maskType;

    @SerializedName("mp_url")
    private String mpUrl;

    @SerializedName("native_card_type")
    private int nativeCardType;

    @SerializedName("open_url")
    private String openUrl;

    @SerializedName("outflow_button_style")
    private int outFlowButtonStyle;

    @SerializedName("phone_key")
    private String phoneKey;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("position")
    private int position;

    /**
     * An Object with only a getter. Whatever shape the JSON holds, map, list, number or string, is
     * returned as is.
     */
    @SerializedName("pricing")
    private Object pricing;


    @SerializedName("product_name")
    private String productName;

    @SerializedName("product_slogan")
    private String productSlogan;

    @SerializedName("prompt_text")
    private String promptText;

    @SerializedName("protocol")
    private String protocol;

    /**
     * Another adapter-backed string with no parse helper in this class.
     */
    @SerializedName("qcpx_info")
    @JsonAdapter(JsonToStringAdapter.class)
    private String qcpxInfo;

    @SerializedName("room_id")
    private String roomId;

    /**
     * This and the other show_* and *_seconds values are ints passed to callers exactly as they
     * appear in the JSON, with no unit conversion here and 0 when the key is absent.
     */
    @SerializedName("show_button_color_seconds")
    private int showButtonColorSeconds;

    @SerializedName("show_button_number")
    private int showButtonNumber;

    @SerializedName("show_button_seconds")
    private int showButtonSeconds;

    @SerializedName("show_duration")
    private int showDuration;

    @SerializedName("show_label_rows")
    private int showLabelRows;

    @SerializedName("show_label_seconds")
    private int showLabelSeconds;

    @SerializedName("show_mask_times")
    private int showMaskTimes;

    @SerializedName("show_outflow_mask_times")
    private int showOutflowMaskTimes;

    @SerializedName("show_seconds")
    private int showSeconds;

    @SerializedName("source")
    private String source;

    @SerializedName("style_type")
    private int styleType;

    @SerializedName("switch_style_seconds")
    private int switchStyleSeconds;

    /**
     * The only list-typed field. Gson builds it from a JSON array of strings, and it stays null
     * when the key is missing, so getTag can return null.
     */
    @SerializedName("tag")
    private List<String> tag;

    @SerializedName("tag_text")
    private String tagText;

    @SerializedName("template_type")
    private int templateType;

    @SerializedName("template_url")
    private String templateUrl;

    /**
     * An adapter-backed string like clickTrackUrlList, but without a JSON helper, so
     * getTrackUrlList hands back the raw text.
     */
    @SerializedName("track_url_list")
    @JsonAdapter(JsonToStringAdapter.class)
    private String trackUrlList;

    /**
     * A String, while the other *_type keys here are ints, so callers compare it as text.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("ugen_template_url")
    private String ugenTemplateUrl;

    @SerializedName("use_native_icon")
    private int useNativeIcon;

    @SerializedName("version")
    private String version;

    @SerializedName("web_url")
    private String webUrl;

    @SerializedName("web_title")
    private String webTitle;

    /**
     * The wire key "white_color" maps to a field named for background colour; the key after it,
     * "white_color_text", feeds whiteTextColor.
     */
    @SerializedName("white_color")
    private String whiteBgColor;

    @SerializedName("white_color_text")
    private String whiteTextColor;

    @SerializedName("word_image_url")
    private String wordImageUrl;

    /**
     * Leaves every field at its Java default (null, 0 or false), except disableRevealButton, which
     * its initializer sets to false.
     */
    public TemplateData() {}

    public final int getAdTagPosition() {
        return adTagPosition;
    }

    public final void setAdTagPosition(int adTagPosition) {
        this.adTagPosition = adTagPosition;
    }

    public final String getAdTitle() {
        return adTitle;
    }

    public final void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public final String getAdvancedCardUrl() {
        return advancedCardUrl;
    }

    public final String getAdvancedCreativeId() {
        return advancedCreativeId;
    }

    public final void setAdvancedCreativeId(String advancedCreativeId) {
        this.advancedCreativeId = advancedCreativeId;
    }

    public final String getAgreementUrl() {
        return agreementUrl;
    }

    public final void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public final long getAnchorId() {
        return anchorId;
    }

    public final void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public final int getAnimationType() {
        return animationType;
    }

    public final void setAnimationType(int animationType) {
        this.animationType = animationType;
    }

    /**
     * Returns whatever shape Gson produced for "app_data", or any object later passed to
     * setAppData.
     */
    public final Object getAppData() {
        return appData;
    }

    public final void setAppData(Object appData) {
        this.appData = appData;
    }

    public final String getAppIconUrl() {
        return appIconUrl;
    }

    public final void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public final String getAppName() {
        return appName;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final boolean getAppointmentStatus() {
        return appointmentStatus;
    }

    public final void setAppointmentStatus(boolean appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public final String getAvatarIcon() {
        return avatarIcon;
    }

    public final void setAvatarIcon(String avatarIcon) {
        this.avatarIcon = avatarIcon;
    }

    public final String getBgColor() {
        return bgColor;
    }

    public final void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public final String getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public final void setButtonBackgroundColor(String buttonBackgroundColor) {
        this.buttonBackgroundColor = buttonBackgroundColor;
    }

    public final String getButtonColor() {
        return buttonColor;
    }

    public final void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    /**
     * Returns the same Object shapes as appData; a list here holds maps, not typed button models.
     */
    public final Object getButtonList() {
        return buttonList;
    }

    public final void setButtonList(Object buttonList) {
        this.buttonList = buttonList;
    }

    /**
     * Reads false when "button_replay_highlight" was absent; no setter exists to change it
     * afterwards.
     */
    public final boolean getButtonReplayHighlight() {
        return buttonReplayHighlight;
    }

    public final long getButtonStyle() {
        return buttonStyle;
    }

    public final void setButtonStyle(long buttonStyle) {
        this.buttonStyle = buttonStyle;
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public final String getButtonTips() {
        return buttonTips;
    }

    public final String getCalcColor() {
        return calcColor;
    }

    public final int getCardStyle() {
        return cardStyle;
    }

    public final void setCardStyle(int cardStyle) {
        this.cardStyle = cardStyle;
    }

    public final int getCardType() {
        return cardType;
    }

    public final void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public final String getCardUrl() {
        return cardUrl;
    }

    public final void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    public final String getClickTrackUrlList() {
        return clickTrackUrlList;
    }

    /**
     * 将 clickTrackUrlList 解析为 JSONObject，解析失败时返回 null
     */
    public final JSONObject clickTrackUrlListToJson() {
        // Holds either the parsed JSONObject or whatever BookMallAnimUtils.createFailure returns
        // for the caught throwable; the return statement tells the two apart.
        Object result;
        String trackUrlList = clickTrackUrlList;
        try {
            // The org.json constructor accepts only text whose top-level value is an object. For
            // example "{\"click\":[\"u1\"]}" parses to an object with one key, while "[\"u1\"]" or
            // plain text throws and is handled below.
            result = new JSONObject(trackUrlList);
        } catch (Throwable e) {
            // Catching Throwable sends any error from the constructor, not only JSONException, to
            // this branch instead of letting it reach the caller.
            result = BookMallAnimUtils.createFailure(e);
        }
        // A Result.Failure maps to null; anything else is cast back to JSONObject. Each call
        // parses the string anew, so edits made to a returned object do not change
        // clickTrackUrlList.
        return result instanceof Result.Failure ? null : ((JSONObject) result);
    }

    public final void setClickTrackUrlList(String clickTrackUrlList) {
        this.clickTrackUrlList = clickTrackUrlList;
    }

    public final int getCloudGameDirection() {
        return cloudGameDirection;
    }

    public final void setCloudGameDirection(int cloudGameDirection) {
        this.cloudGameDirection = cloudGameDirection;
    }

    public final String getColorIcon() {
        return colorIcon;
    }

    public final String getColorText() {
        return colorText;
    }

    public final void setColorText(String colorText) {
        this.colorText = colorText;
    }

    public final boolean getCommentAreaSwitch() {
        return commentAreaSwitch;
    }

    public final void setCommentAreaSwitch(boolean commentAreaSwitch) {
        this.commentAreaSwitch = commentAreaSwitch;
    }

    public final int getCommentAreaType() {
        return commentAreaType;
    }

    public final void setCommentAreaType(int commentAreaType) {
        this.commentAreaType = commentAreaType;
    }

    public final String getCommentInfo() {
        return commentInfo;
    }

    public final void setCommentInfo(String commentInfo) {
        this.commentInfo = commentInfo;
    }

    public final String getCommentNickName() {
        return commentNickName;
    }

    public final void setCommentNickName(String commentNickName) {
        this.commentNickName = commentNickName;
    }

    public final long getCommentTime() {
        return commentTime;
    }

    public final void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public final String getComplianceData() {
        return complianceData;
    }

    public final int getComponentType() {
        return componentType;
    }

    public final void setComponentType(int componentType) {
        this.componentType = componentType;
    }

    public final String getConsultUrl() {
        return consultUrl;
    }

    public final void setConsultUrl(String consultUrl) {
        this.consultUrl = consultUrl;
    }

    public final CreativeComponent getCreativeComponent() {
        return creativeComponent;
    }

    public final void setCreativeComponent(CreativeComponent creativeComponent) {
        this.creativeComponent = creativeComponent;
    }

    public final int getCreativeComponentType() {
        return creativeComponentType;
    }

    public final void setCreativeComponentType(int creativeComponentType) {
        this.creativeComponentType = creativeComponentType;
    }

    public final String getCustomerName() {
        return customerName;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Returns the boxed value as stored, which is false after construction but null if null was
     * set.
     */
    public final Boolean getDisableRevealButton() {
        return disableRevealButton;
    }

    public final void setDisableRevealButton(Boolean disableRevealButton) {
        this.disableRevealButton = disableRevealButton;
    }

    public final boolean getDisableShowAdLink() {
        return disableShowAdLink;
    }

    public final void setDisableShowAdLink(boolean disableShowAdLink) {
        this.disableShowAdLink = disableShowAdLink;
    }

    public final String getDisclaimer() {
        return disclaimer;
    }

    public final void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public final int getDynamicType() {
        return dynamicType;
    }

    public final void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    /**
     * Returns the int from "enable_title_click"; any nonzero value is passed through unchanged.
     */
    public final int getEnableDescClick() {
        return enableDescClick;
    }

    public final void setEnableDescClick(int enableDescClick) {
        this.enableDescClick = enableDescClick;
    }

    public final String getEnterFromMerge() {
        return enterFromMerge;
    }

    public final String getFeaturedLabel() {
        return featuredLabel;
    }

    public final void setFeaturedLabel(String featuredLabel) {
        this.featuredLabel = featuredLabel;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns the Object shape built from "image_url_v2", independent of getImageUrl.
     */
    public final Object getImageUrlV2() {
        return imageUrlV2;
    }

    public final void setImageUrlV2(Object imageUrlV2) {
        this.imageUrlV2 = imageUrlV2;
    }

    public final long getInstancePhoneId() {
        return instancePhoneId;
    }

    public final void setInstancePhoneId(long instancePhoneId) {
        this.instancePhoneId = instancePhoneId;
    }

    public final Object getInteractiveMaterial() {
        return interactiveMaterial;
    }

    public final void setInteractiveMaterial(Object interactiveMaterial) {
        this.interactiveMaterial = interactiveMaterial;
    }

    public final String getInteractiveMaterialSource() {
        return interactiveMaterialSource;
    }

    public final void setInteractiveMaterialSource(String interactiveMaterialSource) {
        this.interactiveMaterialSource = interactiveMaterialSource;
    }

    public final Object getLabel() {
        return label;
    }

    public final void setLabel(Object label) {
        this.label = label;
    }

    public final String getLabelName() {
        return labelName;
    }

    public final void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public final int getLabelType() {
        return labelType;
    }

    public final void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public final String getLearnMoreBgColor() {
        return learnMoreBgColor;
    }

    public final void setLearnMoreBgColor(String learnMoreBgColor) {
        this.learnMoreBgColor = learnMoreBgColor;
    }

    public final int getLiveAdType() {
        return liveAdType;
    }

    public final void setLiveAdType(int liveAdType) {
        this.liveAdType = liveAdType;
    }

    public final String getLynxRawData() {
        return lynxRawData;
    }

    public final void setLynxRawData(String lynxRawData) {
        this.lynxRawData = lynxRawData;
    }

    /**
     * 将 lynxRawData 解析为 JSONObject，解析失败时返回 null
     */
    public final JSONObject lynxRawDataToJson() {
        // Follows the same parse-or-null scheme as clickTrackUrlListToJson, applied to the Lynx
        // raw data string.
        Object result;
        String lynxRawData = this.lynxRawData;
        try {
            // For example, when lynxRawData is "{\"k\":1}" the result's getInt("k") is 1; when it
            // is "" or "[1]", the constructor throws and the method returns null.
            result = new JSONObject(lynxRawData);
        } catch (Throwable e) {
            result = BookMallAnimUtils.createFailure(e);
        }
        // A failure maps to null and any other result is cast to JSONObject. The object is a fresh
        // parse on each call, so changes to it are not written back; setLynxRawData is the way to
        // store new text.
        return ((JSONObject)((result instanceof Result.Failure ? null : result)));
    }

    public final int getLynxType() {
        return lynxType;
    }

    public final void setLynxType(int lynxType) {
        this.lynxType = lynxType;
    }

    public final String getLynxUrl() {
        return lynxUrl;
    }

    public final int getMaskType() {
        return maskType;
    }

    public final void setMaskType(int maskType) {
        this.maskType = maskType;
    }

    public final String getMpUrl() {
        return mpUrl;
    }

    public final void setMpUrl(String mpUrl) {
        this.mpUrl = mpUrl;
    }

    public final int getNativeCardType() {
        return nativeCardType;
    }

    public final void setNativeCardType(int nativeCardType) {
        this.nativeCardType = nativeCardType;
    }

    public final String getOpenUrl() {
        return openUrl;
    }

    public final void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public final int getOutFlowButtonStyle() {
        return outFlowButtonStyle;
    }

    public final void setOutFlowButtonStyle(int outFlowButtonStyle) {
        this.outFlowButtonStyle = outFlowButtonStyle;
    }

    public final String getPhoneKey() {
        return phoneKey;
    }

    public final void setPhoneKey(String phoneKey) {
        this.phoneKey = phoneKey;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    /**
     * No setter exists, so this returns the deserialized value or null.
     */
    public final Object getPricing() {
        return pricing;
    }

    public final String getProductName() {
        return productName;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public final String getProductSlogan() {
        return productSlogan;
    }

    public final void setProductSlogan(String productSlogan) {
        this.productSlogan = productSlogan;
    }

    public final String getPromptText() {
        return promptText;
    }

    public final void setPromptText(String promptText) {
        this.promptText = promptText;
    }

    public final String getProtocol() {
        return protocol;
    }

    public final void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public final String getQcpxInfo() {
        return qcpxInfo;
    }

    public final void setQcpxInfo(String qcpxInfo) {
        this.qcpxInfo = qcpxInfo;
    }

    public final String getRoomId() {
        return roomId;
    }

    public final void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public final int getShowButtonColorSeconds() {
        return showButtonColorSeconds;
    }

    public final void setShowButtonColorSeconds(int showButtonColorSeconds) {
        this.showButtonColorSeconds = showButtonColorSeconds;
    }

    public final int getShowButtonNumber() {
        return showButtonNumber;
    }

    public final void setShowButtonNumber(int showButtonNumber) {
        this.showButtonNumber = showButtonNumber;
    }

    public final int getShowButtonSeconds() {
        return showButtonSeconds;
    }

    public final void setShowButtonSeconds(int showButtonSeconds) {
        this.showButtonSeconds = showButtonSeconds;
    }

    public final int getShowDuration() {
        return showDuration;
    }

    public final void setShowDuration(int showDuration) {
        this.showDuration = showDuration;
    }

    public final int getShowLabelRows() {
        return showLabelRows;
    }

    public final int getShowLabelSeconds() {
        return showLabelSeconds;
    }

    public final int getShowMaskTimes() {
        return showMaskTimes;
    }

    public final int getShowOutflowMaskTimes() {
        return showOutflowMaskTimes;
    }

    public final void setShowOutflowMaskTimes(int showOutflowMaskTimes) {
        this.showOutflowMaskTimes = showOutflowMaskTimes;
    }

    public final int getShowSeconds() {
        return showSeconds;
    }

    public final void setShowSeconds(int showSeconds) {
        this.showSeconds = showSeconds;
    }

    public final String getSource() {
        return source;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final int getStyleType() {
        return styleType;
    }

    public final void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public final int getSwitchStyleSeconds() {
        return switchStyleSeconds;
    }

    public final void setSwitchStyleSeconds(int switchStyleSeconds) {
        this.switchStyleSeconds = switchStyleSeconds;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this
     * instance's tags.
     */
    public final List<String> getTag() {
        return tag;
    }

    public final String getTagText() {
        return tagText;
    }

    public final void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public final int getTemplateType() {
        return templateType;
    }

    public final void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public final String getTemplateUrl() {
        return templateUrl;
    }

    public final void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the adapter-produced text without parsing it.
     */
    public final String getTrackUrlList() {
        return trackUrlList;
    }

    public final void setTrackUrlList(String trackUrlList) {
        this.trackUrlList = trackUrlList;
    }

    /**
     * Returns the string from "type", which is unrelated to the int-valued templateType and
     * styleType.
     */
    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getUgenTemplateUrl() {
        return ugenTemplateUrl;
    }

    public final void setUgenTemplateUrl(String ugenTemplateUrl) {
        this.ugenTemplateUrl = ugenTemplateUrl;
    }

    public final int getUseNativeIcon() {
        return useNativeIcon;
    }

    public final void setUseNativeIcon(int useNativeIcon) {
        this.useNativeIcon = useNativeIcon;
    }

    /**
     * Returns the version as text; comparing versions numerically is left to the caller.
     */
    public final String getVersion() {
        return version;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final String getWebUrl() {
        return webUrl;
    }

    public final void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public final String getWebTitle() {
        return webTitle;
    }

    public final void setWebTitle(String webTitle) {
        this.webTitle = webTitle;
    }

    /**
     * Returns the value read from the "white_color" key.
     */
    public final String getWhiteBgColor() {
        return whiteBgColor;
    }

    public final void setWhiteBgColor(String whiteBgColor) {
        this.whiteBgColor = whiteBgColor;
    }

    /**
     * Returns the value read from the "white_color_text" key.
     */
    public final String getWhiteTextColor() {
        return whiteTextColor;
    }

    public final void setWhiteTextColor(String whiteTextColor) {
        this.whiteTextColor = whiteTextColor;
    }

    /**
     * Returns the string from "word_image_url", or null when the key was absent.
     */
    public final String getWordImageUrl() {
        return wordImageUrl;
    }

    public final void setWordImageUrl(String wordImageUrl) {
        this.wordImageUrl = wordImageUrl;
    }
}
