package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

/**
 * One audio segment; the duration fields are in milliseconds and are stored as long to avoid int
 * overflow.
 */
@RpcKeep
public class StreamAudioFileData implements Serializable {
    @SerializedName("duration_ms")
    public long durationMs;
    @SerializedName("part_no")
    public long partNo;
    @SerializedName("predict_duration_ms")
    public long predictDurationMs;
    @SerializedName("reader_sentence_part")
    public ReaderSentencePart readerSentencePart;
    @SerializedName("sentence_index")
    public long sentenceIndex;
    /**
     * Has no SerializedName, so the wire key is the Java field name itself; renaming it changes the
     * protocol.
     */
    public String uri;
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
