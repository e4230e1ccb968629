/*
 * Carries a flat set of client, build and experiment-group fields as one RPC payload, with Gson
 * mapping each public field to a JSON key.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CommonArgs implements Serializable {
    /**
     * Fixed serialization id; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Primitive fields default to 0, so a missing key and an explicit 0 read back the same.
     */
    @SerializedName("os_api")
    public int osApi;

    @SerializedName("ab_client")
    public String abClient;

    @SerializedName("ab_group")
    public String abGroup;

    @SerializedName("ab_feature")
    public String abFeature;

    @SerializedName("ab_version")
    public String abVersion;

    @SerializedName("device_platform")
    public String devicePlatform;

    @SerializedName("os_version")
    public String osVersion;

    @SerializedName("version_name")
    public String versionName;

    @SerializedName("device_type")
    public String deviceType;

    @SerializedName("version_code")
    public String versionCode;

    @SerializedName("device_brand")
    public String deviceBrand;

    @SerializedName("device_model")
    public String deviceModel;

    @SerializedName("app_version")
    public String appVersion;

    @SerializedName("app_name")
    public String appName;

    @SerializedName("openudid")
    public String openUdid;

    /**
     * Fields without SerializedName, such as language, channel, resolution, ac, uuid, idfa and
     * plugin, use the Java field name as their key under Gson's default naming.
     */
    public String language;

    public String channel;

    @SerializedName("update_version_code")
    public long updateVersionCode;

    @SerializedName("cdid")
    public String clientDeviceId;

    public String resolution;

    public String ac;

    public String uuid;

    public String idfa;

    public long plugin;
}
