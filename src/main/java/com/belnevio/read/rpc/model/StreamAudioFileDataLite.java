/*
 * Reduced audio record holding only uri, url and the actual duration in milliseconds. uri and url
 * have no SerializedName, so their JSON keys are the field names.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class StreamAudioFileDataLite implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * 音频uri
     */
    public String uri;

    /**
     * 音频url
     */
    public String url;

    /**
     * 实际音频时长，单位ms
     */
    @SerializedName(value = "duration_ms")
    public long durationMs;
}
