/*
 * Request asking for GPS data of one device, identified by a long device id.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetGpsInfoRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Primitive long, so an unset id is sent as 0 rather than left out.
     */
    @SerializedName(value = "DeviceId")
    public long deviceId;
}
