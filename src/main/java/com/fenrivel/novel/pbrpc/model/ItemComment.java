package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;
import java.util.List;

/**
 * nextOffset is a long, and it is meaningful for paging only while hasMore is true. commentCnt is
 * the total count, not the size of the comments list.
 */
@RpcKeep
public class ItemComment implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    public List<NovelComment> comments;
    @b("has_more")
    public boolean hasMore;
    @b("next_offset")
    public long nextOffset;
    @b("comment_cnt")
    public long commentCnt;
}
