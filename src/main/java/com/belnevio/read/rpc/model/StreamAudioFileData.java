/*
 * One streamed audio piece. A sentence index and a part number locate it, two millisecond
 * durations give its predicted and actual length, uri names the audio, and a nested
 * ReaderSentencePart is attached.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class StreamAudioFileData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName(value = "sentence_index")
    public long sentenceIndex;

    @SerializedName(value = "part_no")
    public long partNo;

    /**
     * 预测音频时长，单位ms
     */
    @SerializedName(value = "predict_duration_ms")
    public long predictDurationMs;

    /**
     * 实际音频时长，单位ms
     */
    @SerializedName(value = "duration_ms")
    public long durationMs;

    /**
     * 音频uri
     */
    public String uri;

    /**
     * Null when reader_sentence_part is absent; otherwise Gson builds the nested object, including
     * its PositionV2.
     */
    @SerializedName(value = "reader_sentence_part")
    public ReaderSentencePart readerSentencePart;
}
