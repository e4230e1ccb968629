/*
 * Short device update carrying carrier, jailbreak flag, OS version and API level, ROM, idfa, did
 * and clientudid. Each of these fields appears in UpdateDeviceFullRequest under the same key.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class UpdateDeviceRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    public String carrier;
    @SerializedName("is_jailbroken")
    public boolean isJailbroken;
    @SerializedName("os_version")
    public String osVersion;
    public String rom;
    public String idfa;
    public long did;
    @SerializedName("os_api")
    public int osApi;
    public String clientudid;
}
