/*
 * Response payload holding a Device and an is_created flag.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateNonIsolatedDeviceResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public Device device;

    /**
     * The JSON key is is_created while the Java field is isCreated; an absent key reads as false.
     */
    @SerializedName("is_created")
    public boolean isCreated;
}
