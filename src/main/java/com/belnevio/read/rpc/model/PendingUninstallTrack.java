/*
 * Flat record of user, device, app and token fields along with status, partition and creation and
 * modification times, bound to JSON by Gson. Fields without @SerializedName, such as id, region,
 * token, status and partition, use their Java names as JSON keys.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class PendingUninstallTrack implements Serializable {

    public long id;
    @SerializedName("user_id")
    public long userId;
    @SerializedName("device_id")
    public long deviceId;
    public String region;
    public String language;
    @SerializedName("app_platform")
    public String appPlatform;
    @SerializedName("app_id")
    public int appId;
    @SerializedName("app_version")
    public int appVersion;
    public String token;
    /**
     * Primitive boolean, so it stays false when "token_enabled" is missing from the JSON.
     */
    @SerializedName("token_enabled")
    public boolean tokenEnabled;
    public int status;
    public int partition;
    @SerializedName("create_time")
    public int createTime;
    @SerializedName("modify_time")
    public int modifyTime;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    private static final long serialVersionUID = 0L;

}
