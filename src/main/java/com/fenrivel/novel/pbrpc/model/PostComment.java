package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * All ids here are numeric longs, unlike Post, where postId and groupId are strings.
 */
@RpcKeep
public class PostComment implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    /**
     * No annotation, so this goes under the key "comment".
     */
    public NovelComment   comment;
    @b("create_time")
    public long           createTime;
    @b("comment_id")
    public long           commentId;
    @b("group_id")
    public long           groupId;
    @b("mark_id")
    public long           markId;
}
