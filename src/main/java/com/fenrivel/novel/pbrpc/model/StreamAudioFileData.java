package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.TypeRefs;
import f.o.e.v.FieldName;

import java.io.Serializable;

/**
 * One audio segment; the duration fields are in milliseconds and are stored as long to avoid int
 * overflow.
 */
@RpcKeep
public class StreamAudioFileData implements Serializable {
    @FieldName("duration_ms")
    public long durationMs;
    @FieldName("part_no")
    public long partNo;
    @FieldName("predict_duration_ms")
    public long predictDurationMs;
    @FieldName("reader_sentence_part")
    public ReaderSentencePart readerSentencePart;
    @FieldName("sentence_index")
    public long sentenceIndex;
    /**
     * Has no FieldName, so the wire key is the Java field name itself; renaming it changes the
     * protocol.
     */
    public String uri;
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = TypeRefs.class;
}
