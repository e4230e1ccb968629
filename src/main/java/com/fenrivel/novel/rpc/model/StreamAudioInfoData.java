/*
 * Holds a list of StreamAudioFileData entries together with per-response fields for the content
 * hash, encryption state and key, an end flag, the predicted duration, the request gap and the
 * task id.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class StreamAudioInfoData implements Serializable {
    @SerializedName("audio_datas")
    public List<StreamAudioFileData> audioDatas;
    @SerializedName("content_md5")
    public String contentMd5;
    /**
     * Kept as an int code, apart from the boolean isEncrypt below; Gson fills each one from its
     * own key.
     */
    @SerializedName("crypt_status")
    public int cryptStatus;
    /**
     * domain and status have no SerializedName, so their Java names are the wire keys and must not be
     * renamed.
     */
    public String domain;
    @SerializedName("encryption_key")
    public String encryptionKey;
    @SerializedName("encryption_key_ver")
    public long encryptionKeyVer;
    @SerializedName("is_encrypt")
    public boolean isEncrypt;
    @SerializedName("is_end")
    public boolean isEnd;
    @SerializedName("predict_audio_duration_ms")
    public long predictAudioDurationMs;
    /**
     * This field and the other _ms fields are longs, so millisecond values beyond int range are
     * kept whole.
     */
    @SerializedName("req_gap_ms")
    public long reqGapMs;
    public long status;
    @SerializedName("task_id")
    public String taskId;
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
