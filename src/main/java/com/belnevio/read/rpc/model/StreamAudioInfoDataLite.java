/*
 * Reduced form of the audio batch payload. It keeps StreamAudioInfoData's keys for the list, task
 * id, request gap, end flag and predicted duration, and drops the checksum and encryption fields.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class StreamAudioInfoDataLite implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * The element type here is the Lite file entry, not StreamAudioFileData.
     */
    @SerializedName("audio_datas")
    public List<StreamAudioFileDataLite> audioDatas;
    @SerializedName("task_id")
    public String taskId;
    @SerializedName("req_gap_ms")
    public long reqGapMs;
    @SerializedName("is_end")
    public boolean isEnd;
    @SerializedName("predict_audio_duration_ms")
    public long predictAudioDurationMs;

}
