package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.TypeRefs;
import f.o.e.v.FieldName;

import java.io.Serializable;
import java.util.List;

/**
 * Paged comments. nextOffset is used for the next request only while hasMore is true.
 */
@RpcKeep
public class TopicComment implements Serializable {
    @FieldName("comment_cnt")
    public long commentCnt;
    public List<NovelComment> comments;
    @FieldName("has_more")
    public boolean hasMore;
    @FieldName("next_offset")
    public long nextOffset;
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = TypeRefs.class;
}
