package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

@RpcKeep
public class NovelComment implements Serializable {
    private static final long serialVersionUID = 0L;

    @b("comment_id")
    public long commentId;

    @b("group_id")
    public long groupId;

    public int level;

    @b("service_id")
    public NovelCommentServiceId serviceId;

    @b("novel_book_id")
    public long novelBookId;

    public String text;

    public int score;

    @b("create_timestamp")
    public long createTimestamp;

    @b("user_info")
    public CommentUserInfo userInfo;

    @b("digg_count")
    public int diggCount;

    @b("user_digg")
    public boolean userDigg;

    public CommentStatus status;

    /**
     * A long field defaults to 0 when absent from the payload, so 0 cannot be told apart from a
     * missing value.
     */
    @b("mark_id")
    public long markId;

    @b("parent_comment_id")
    public long parentCommentId;

    @b("reply_list")
    public NovelReplyList replyList;

    @b("is_author_digg")
    public boolean isAuthorDigg;

    /**
     * Holds a class reference in a static field, so the referenced type is loaded whenever this
     * class is initialised.
     */
    private static Class fieldTypeClassRef = e_2.class;
}
