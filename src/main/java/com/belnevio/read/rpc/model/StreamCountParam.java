/*
 * Count request that joins a numeric count with a scene enum and a type enum.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class StreamCountParam implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    @SerializedName("StreamCount")
    public long streamCount;
    public StreamCountScene scene;
    @SerializedName("StreamType")
    public StreamCountType streamType;
}
