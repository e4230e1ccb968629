package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.a.o0.y.e_2;
import h.q.e.v.b;

import java.io.Serializable;
import java.util.List;

/**
 * A reduced variant of StreamAudioInfoData that leaves out the MD5, status, domain and encryption
 * fields.
 */
@RpcKeep
public class StreamAudioInfoDataLite implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @b("audio_datas")
    public List<StreamAudioFileDataLite> audioDatas;
    @b("task_id")
    public String taskId;
    @b("req_gap_ms")
    public long reqGapMs;
    @b("is_end")
    public boolean isEnd;
    @b("predict_audio_duration_ms")
    public long predictAudioDurationMs;

}
