/*
 * Models one timing point that pairs a span of a novel item's text with a span of an audio item.
 * Gson binds each field to the snake_case key in its SerializedName, and primitive fields stay 0
 * or false when their key is missing.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

/**
 * Spans a text range from start_para/start_para_off to end_para/end_para_off, timed from
 * start_time to end_time.
 */
@RpcKeep
public class AudioTimePoint implements Serializable{
    /**
     * The text item and the audio item are separate ids, both longs.
     */
    @SerializedName("novel_item_id")
    public long novelItemId;
    @SerializedName("audio_item_id")
    public long audioItemId;
    @SerializedName("start_para")
    public int startPara;
    @SerializedName("start_para_off")
    public int startParaOff;
    @SerializedName("end_para")
    public int endPara;
    @SerializedName("end_para_off")
    public int endParaOff;
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("end_time")
    public long endTime;
    /**
     * Binds under position_info_v2, while AudioParaMatchUnit binds the same type under positionV2;
     * null when the key is missing.
     */
    @SerializedName("position_info_v2")
    public PositionV2 positionV2;
    @SerializedName("content_md5")
    public String contentMd5;
    /**
     * Defaults to false when the key is missing.
     */
    @SerializedName("is_title")
    public boolean isTitle;
    /**
     * Static, so Gson skips it by default and it is never a wire key.
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    private static final long serialVersionUID = 0L;
}
