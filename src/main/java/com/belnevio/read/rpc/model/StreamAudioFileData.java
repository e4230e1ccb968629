package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.a.o0.y.e_2;
import h.q.e.v.b;

import java.io.Serializable;

@RpcKeep
public class StreamAudioFileData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    /**
     * The sentence index and part number together identify one chunk of streamed audio.
     */
    @b(value = "sentence_index")
    public long sentenceIndex;

    @b(value = "part_no")
    public long partNo;

    /**
     * 预测音频时长，单位ms
     */
    @b(value = "predict_duration_ms")
    public long predictDurationMs;

    /**
     * 实际音频时长，单位ms
     */
    @b(value = "duration_ms")
    public long durationMs;

    /**
     * 音频uri
     */
    public String uri;

    /**
     * Links this audio chunk to the text span it covers.
     */
    @b(value = "reader_sentence_part")
    public ReaderSentencePart readerSentencePart;
}
