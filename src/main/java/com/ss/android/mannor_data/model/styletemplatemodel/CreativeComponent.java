/*
 * Gson-bound record of one creative component's values: text fields, image, card and consult URLs,
 * style and card type codes, and two flags. Primitive fields read 0 or false when their keys are
 * missing, and the String fields read null. trackUrlList goes through JsonToStringAdapter and is
 * kept as text. buttonList and compliance are typed Object, so their content arrives in Gson's
 * generic form. compliance has a getter but no setter and is set only by deserialization.
 */
package com.ss.android.mannor_data.model.styletemplatemodel;

import com.ss.android.mannor_data.utils.JsonToStringAdapter;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CreativeComponent implements Serializable {
    @SerializedName("source")
    private String source;
    @SerializedName("title")
    private String title;
    @SerializedName("button_text")
    private String buttonText;
    @SerializedName("consult_url")
    private String consultUrl;
    @SerializedName("desc")
    private String desc;
    /**
     * False when "interaction_up_card" is missing, since the field is a primitive boolean.
     */
    @SerializedName("interaction_up_card")
    private boolean interactionUpCard;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * styleType, cardType and cloudGameDirection are plain int codes with no meaning attached in
     * this class. Each reads 0 when its key is absent.
     */
    @SerializedName("style_type")
    private int styleType;
    /**
     * Routed through JsonToStringAdapter rather than mapped to a list type. getTrackUrlList
     * therefore returns text that callers have to parse themselves.
     */
    @SerializedName("track_url_list")
    @JsonAdapter(JsonToStringAdapter.class)
    private String trackUrlList;
    /**
     * As an Object field, a JSON array here becomes a List and its numbers become Double, so [1,
     * 2] reads back as 1.0 and 2.0. A JSON object becomes a Map.
     */
    @SerializedName("button_list")
    private Object buttonList;
    /**
     * Uses the same generic mapping as buttonList. It has no setter, so it changes only when the
     * object is deserialized.
     */
    @SerializedName("compliance")
    private Object compliance;
    @SerializedName("card_type")
    private int cardType;
    @SerializedName("cloud_game_direction")
    private int cloudGameDirection;
    @SerializedName("card_url")
    private String cardUrl;

    public final Object getButtonList() {
        return this.buttonList;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final int getCardType() {
        return this.cardType;
    }

    public final String getCardUrl() {
        return this.cardUrl;
    }

    public final int getCloudGameDirection() {
        return this.cloudGameDirection;
    }

    public final Object getCompliance() {
        return this.compliance;
    }

    public final String getConsultUrl() {
        return this.consultUrl;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final boolean getInteractionUpCard() {
        return this.interactionUpCard;
    }

    public final String getSource() {
        return this.source;
    }

    public final int getStyleType() {
        return this.styleType;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTrackUrlList() {
        return this.trackUrlList;
    }

    public final void setButtonList(Object buttonList) {
        this.buttonList = buttonList;
    }

    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public final void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public final void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    public final void setCloudGameDirection(int cloudGameDirection) {
        this.cloudGameDirection = cloudGameDirection;
    }

    public final void setConsultUrl(String consultUrl) {
        this.consultUrl = consultUrl;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setInteractionUpCard(boolean interactionUpCard) {
        this.interactionUpCard = interactionUpCard;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Replaces the stored text as a whole. Nothing here parses or checks it.
     */
    public final void setTrackUrlList(String trackUrlList) {
        this.trackUrlList = trackUrlList;
    }
}
