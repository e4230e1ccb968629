/*
 * Request that gathers device, IP, app, user agent, channel and SDK details for a device check,
 * under explicit or default JSON keys.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class CASDeviceRequest implements Serializable {


    @SerializedName("rule_version")
    public String ruleVersion;
    /**
     * device, ip and channel have no annotation, so Gson uses their field names as keys.
     */
    public Device device;
    public String ip;
    @SerializedName("app_id")
    public int appId;
    @SerializedName("user_agent")
    public String userAgent;
    public String channel;
    @SerializedName("sdk_version")
    public String sdkVersion;
    /**
     * An int, unlike sdk_version, which is a free-form string.
     */
    @SerializedName("sdk_target_version")
    public int sdkTargetVersion;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
