/*
 * Immutable holder for the hub networks' keys. HubAdSdkAdaptionDelegator.init reads it from
 * ABTestManager, and each field feeds one network's start call.
 */
package com.fenrivel.novel.advert.adadkapi;

import com.google.gson.annotations.SerializedName;

/** The hub mediation's network keys, as the server configures them ("hub_ad_sdk_config"). */
public final class HubAdSdkConfig {
    /**
     * The SerializedName values are the JSON keys the server uses, and the field names may differ
     * from them.
     */
    @SerializedName("app_id")
    public final String appId;
    @SerializedName("max_app_key")
    public final String maxAppKey;
    @SerializedName("smaato_publisher_id")
    public final String smaatoPublisherId;
    @SerializedName("topon_app_id")
    public final String toponAppId;
    @SerializedName("topon_app_key")
    public final String toponAppKey;
    @SerializedName("vungle_app_id")
    public final String vungleAppId;

    /**
     * Gson can build the object with this constructor and then set the final fields by reflection.
     * Keys absent from the JSON therefore keep their empty strings.
     */
    public HubAdSdkConfig() {
        this("", "", "", "", "", "");
    }

    public HubAdSdkConfig(String appId, String maxAppKey, String smaatoPublisherId, String toponAppId, String toponAppKey, String vungleAppId) {
        this.appId = appId;
        this.maxAppKey = maxAppKey;
        this.smaatoPublisherId = smaatoPublisherId;
        this.toponAppId = toponAppId;
        this.toponAppKey = toponAppKey;
        this.vungleAppId = vungleAppId;
    }
}
