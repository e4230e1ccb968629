/*
 * Sends a single device identifier under the JSON key device_id.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GenerateCaidRequest implements Serializable {


    private static final long serialVersionUID = 0L;

    public GenerateCaidRequest() {}


    private static Class fieldTypeClassRef = ActorPageInfo.class;


    /**
     * As a primitive long, deviceId is 0 unless set, and Gson always writes it, so an unset id
     * goes out as 0.
     */
    @SerializedName("device_id")
    public long deviceId;


}
