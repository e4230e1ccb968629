/*
 * Pairs a display name with an audio URL. Both are strings that Gson maps to the capitalized keys
 * "ToneName" and "AudioUrl".
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class AudioDemoInfo implements Serializable {



    /**
     * 音色名
     */
    @SerializedName("ToneName")
    public String toneName;
    /**
     * 音色试听地址
     */
    @SerializedName("AudioUrl")
    public String audioUrl;
    /**
     * Fixed at 0L, so Java serialization checks a stream against this constant instead of a hash
     * computed from the fields.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
