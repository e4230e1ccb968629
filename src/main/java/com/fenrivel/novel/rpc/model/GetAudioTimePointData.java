/*
 * Holds the audio time point result: an MD5 string for the TTS content, its time point list and a
 * vid, filled from snake_case keys by Gson.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetAudioTimePointData implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("tts_content_md5")
    public String ttsContentMd5;
    @SerializedName("time_points")
    public List<AudioTimePoint> timePoints;
    /**
     * With no SerializedName, Gson uses the key "vid" as written.
     */
    public String vid;
}
