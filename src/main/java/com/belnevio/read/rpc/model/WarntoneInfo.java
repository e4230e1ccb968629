package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.q.e.v.b;
import sdk.rpc.serialize.reflect.FieldTypeRef;

import java.io.Serializable;
import java.util.List;

/**
 * Prompt-tone details with its audio samples and sentence template.
 */
@RpcKeep
public class WarntoneInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b("Uri")
    public String uri;
    @b("Content")
    public String content;
    @b("AudioDemoList")
    public List<AudioDemoInfo> audioDemoList;
    @b("SentenceTemplate")
    public SentenceTemplate sentenceTemplate;
}
