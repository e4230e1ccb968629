/*
 * Response payload holding an Installation and an is_created flag, in the same shape as the
 * non-isolated device response.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateNonIsolatedInstallationResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public Installation installation;

    /**
     * An absent key reads as false, indistinguishable from an explicit false.
     */
    @SerializedName("is_created")
    public boolean isCreated;
}
