package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.TypeRefs;
import f.o.e.v.FieldName;

import java.io.Serializable;
import java.util.List;

/**
 * Stream audio response; audioDatas may be null, and isEnd marks the last chunk of the stream.
 */
@RpcKeep
public class StreamAudioInfoData implements Serializable {
    @FieldName("audio_datas")
    public List<StreamAudioFileData> audioDatas;
    @FieldName("content_md5")
    public String contentMd5;
    @FieldName("crypt_status")
    public int cryptStatus;
    /**
     * domain and status have no FieldName, so their Java names are the wire keys and must not be
     * renamed.
     */
    public String domain;
    @FieldName("encryption_key")
    public String encryptionKey;
    @FieldName("encryption_key_ver")
    public long encryptionKeyVer;
    @FieldName("is_encrypt")
    public boolean isEncrypt;
    @FieldName("is_end")
    public boolean isEnd;
    @FieldName("predict_audio_duration_ms")
    public long predictAudioDurationMs;
    /**
     * reqGapMs is in milliseconds, matching the other timing fields here.
     */
    @FieldName("req_gap_ms")
    public long reqGapMs;
    public long status;
    @FieldName("task_id")
    public String taskId;
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = TypeRefs.class;
}
