/*
 * Gson-mapped payload for one batch of streamed audio: a list of file entries plus task, pacing,
 * end-of-stream, checksum and encryption fields. It also implements Java serialization.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class StreamAudioInfoData implements Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * The field is static, so neither Gson nor Java serialization writes it; it only holds a class
     * reference.
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("audio_datas")
    public List<StreamAudioFileData> audioDatas;
    @SerializedName("task_id")
    public String taskId;
    @SerializedName("req_gap_ms")
    public long reqGapMs;
    @SerializedName("is_end")
    public boolean isEnd;
    @SerializedName("content_md5")
    public String contentMd5;
    public long status;
    @SerializedName("predict_audio_duration_ms")
    public long predictAudioDurationMs;
    @SerializedName("encryption_key")
    public String encryptionKey;
    public String domain;
    @SerializedName("crypt_status")
    public int cryptStatus;
    @SerializedName("is_encrypt")
    public boolean isEncrypt;
    @SerializedName("encryption_key_ver")
    public long encryptionKeyVer;

}
