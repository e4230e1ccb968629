/*
 * Request for combined location data: it names the client by IP, device, install, user and app
 * ids, and two flags ask for extra sections.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetLocationInfoRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName(value = "UserIp")
    public String userIp;
    @SerializedName(value = "DeviceId")
    public long deviceId;
    @SerializedName(value = "InstallId")
    public long installId;
    @SerializedName(value = "UserId")
    public long userId;
    @SerializedName(value = "AppId")
    public long appId;
    /**
     * Both flags default to false, and as primitives Gson always sends them even when the caller
     * never sets them.
     */
    @SerializedName(value = "NeedGeoIp2Info")
    public boolean needGeoIp2Info;
    @SerializedName(value = "EnableNewIPInfo")
    public boolean enableNewIPInfo;
}
