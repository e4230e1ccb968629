/*
 * Token record tying a token type and value to an app and device id, with enabled and
 * debug-enabled flags.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DeviceToken implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public long id;

    @SerializedName("app_id")
    public int appId;

    @SerializedName("device_id")
    public long deviceId;

    @SerializedName("token_type")
    public int tokenType;

    @SerializedName("token_value")
    public String tokenValue;

    /**
     * create_time and modify_time are int here, not long as in Device, so their range is that of a
     * Java int.
     */
    @SerializedName("create_time")
    public int createTime;

    @SerializedName("modify_time")
    public int modifyTime;

    /**
     * Both flags default to false when absent.
     */
    @SerializedName("token_enabled")
    public boolean tokenEnabled;

    @SerializedName("token_debug_enabled")
    public boolean tokenDebugEnabled;
}
