package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.a.o0.y.e_2;
import h.q.e.v.b;

import java.io.Serializable;

@RpcKeep
public class StreamAudioFileDataLite implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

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
    @b(value = "duration_ms")
    public long durationMs;
}
