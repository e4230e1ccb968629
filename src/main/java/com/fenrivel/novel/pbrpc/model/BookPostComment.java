package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;

import java.io.Serializable;
import java.util.List;

/**
 * Paging works as in BookComment: send next_offset back while has_more is true.
 */
@RpcKeep
public class BookPostComment implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @f.o.e.v.b("top_comment")
    public NovelComment topComment;//置顶评论
    @f.o.e.v.b("top_reply")
    public NovelReply topReply;//置顶回复
    @f.o.e.v.b("has_more")
    public boolean hasMore;
    @f.o.e.v.b("next_offset")
    public long nextOffset;
    /**
     * Has no annotation, so it binds to the key "comments".
     */
    public List<NovelComment> comments; // 评论列表
    @f.o.e.v.b("comment_cnt")
    public long commentCnt;
}
