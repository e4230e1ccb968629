package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.a.o0.y.e_2;
import h.q.e.v.b;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one streamed audio response together with its encryption fields. Being Serializable,
 * changing field types breaks previously serialized instances, since serialVersionUID is fixed at
 * 0.
 */
@RpcKeep
public class StreamAudioInfoData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @b("audio_datas")
    public List<StreamAudioFileData> audioDatas;
    @b("task_id")
    public String taskId;
    @b("req_gap_ms")
    public long reqGapMs;
    @b("is_end")
    public boolean isEnd;
    @b("content_md5")
    public String contentMd5;
    public long status;
    @b("predict_audio_duration_ms")
    public long predictAudioDurationMs;
    @b("encryption_key")
    public String encryptionKey;
    public String domain;
    @b("crypt_status")
    public int cryptStatus;
    @b("is_encrypt")
    public boolean isEncrypt;
    @b("encryption_key_ver")
    public long encryptionKeyVer;

}
