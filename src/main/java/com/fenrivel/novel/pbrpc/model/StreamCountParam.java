package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.TypeRefs;
import f.o.e.v.FieldName;

import java.io.Serializable;

/**
 * Stream count request. The wire keys are capitalized here, unlike the snake_case used elsewhere,
 * so they must be kept exactly as written.
 */
@RpcKeep
public class StreamCountParam implements Serializable {
    /**
     * scene has no FieldName, so the lowercase field name is the wire key.
     */
    public StreamCountScene scene;
    @FieldName("StreamCount")
    public long streamCount;
    @FieldName("StreamType")
    public StreamCountType streamType;
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = TypeRefs.class;
}
