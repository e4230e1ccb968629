/*
 * Wraps a single device id under the key device_id.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class BddidToDid implements Serializable {


    /**
     * Primitive long, so a missing key yields 0, not null.
     */
    @SerializedName("device_id")
    public long deviceId;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
