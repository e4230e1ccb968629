/*
 * Response payload returning a Device together with the hit_rule string.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DeviceResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public Device device;

    /**
     * Stays null when the server omits hit_rule; only the annotation fixes the key.
     */
    @SerializedName("hit_rule")
    public String hitRule;
}
