package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

/**
 * Stream count request. The wire keys are capitalized here, unlike the snake_case used elsewhere,
 * so they must be kept exactly as written.
 */
@RpcKeep
public class StreamCountParam implements Serializable {
    /**
     * scene has no SerializedName, so the lowercase field name is the wire key.
     */
    public StreamCountScene scene;
    @SerializedName("StreamCount")
    public long streamCount;
    @SerializedName("StreamType")
    public StreamCountType streamType;
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
