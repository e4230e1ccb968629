/*
 * Flat record linking a user, device and app id with platform, region, version, language, status,
 * token and accuracy fields.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DeviceUninstall implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public long id;

    @SerializedName("user_id")
    public long userId;

    @SerializedName("device_id")
    public long deviceId;

    @SerializedName("app_id")
    public int appId;

    @SerializedName("create_time")
    public int createTime;

    @SerializedName("app_platform")
    public String appPlatform;

    public String region;

    /**
     * An int here, while CommonArgs sends app_version as a string.
     */
    @SerializedName("app_version")
    public int appVersion;

    public String language;
    /**
     * status and accuracy are unannotated ints, keyed by their field names and 0 when absent.
     */
    public int status;

    public String token;

    public int accuracy;
}
