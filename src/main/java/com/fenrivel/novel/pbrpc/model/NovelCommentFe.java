package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * Counterpart of NovelComment that carries ids and the timestamp as String rather than long, under
 * the same wire names, and has no reply list or author-digg flag.
 */
@RpcKeep
public class NovelCommentFe implements Serializable {
    private static final long serialVersionUID = 0L;

    @b("comment_id")
    public String commentId;

    @b("group_id")
    public String groupId;

    public int level;

    @b("service_id")
    public NovelCommentServiceId serviceId;

    @b("novel_book_id")
    public String novelBookId;

    public String text;

    public int score;

    /**
     * A String here, so absence gives null rather than 0, unlike the long field in NovelComment.
     */
    @b("create_timestamp")
    public String createTimestamp;

    @b("user_info")
    public CommentUserInfoFe userInfo;

    @b("digg_count")
    public int diggCount;

    @b("user_digg")
    public boolean userDigg;

    public CommentStatus status;

    @b("mark_id")
    public String markId;

    @b("parent_comment_id")
    public String parentCommentId;

    private static Class fieldTypeClassRef = e_2.class;
}
