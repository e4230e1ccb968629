/*
 * Result payload carrying one flag, did_illegal, mapped to didIllegal.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DidCheckResult implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * A missing key reads as false, the same as an explicit false.
     */
    @SerializedName("did_illegal")
    public boolean didIllegal;
}
