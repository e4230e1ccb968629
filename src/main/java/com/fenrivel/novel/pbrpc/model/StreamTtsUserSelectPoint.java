package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.TypeRefs;
import f.o.e.v.FieldName;

import java.io.Serializable;

/**
 * Point a user selected in streaming TTS; ttsSentenceIndex is an int index into the sentence list.
 */
@RpcKeep
public class StreamTtsUserSelectPoint implements Serializable {
    @FieldName("start_point")
    public ReaderPoint startPoint;
    @FieldName("tts_sentence_index")
    public int ttsSentenceIndex;
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = TypeRefs.class;
}
