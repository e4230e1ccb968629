package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * Links one reply to its topic, post, item and book ids.
 */
@RpcKeep
public class PostCommentReply implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @b("topic_id")
    public long      topicId;
    @b("post_id")
    public long      postId;
    @b("reply_id")
    public long      replyId;
    @b("item_id")
    public long      itemId;
    @b("create_time")
    public long      createTime;
    @b("book_id")
    public long      bookId;
    /**
     * No annotation, so this goes under the key "reply".
     */
    public NovelReply reply;
}
