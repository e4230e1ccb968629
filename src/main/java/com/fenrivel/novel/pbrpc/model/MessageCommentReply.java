package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * A comment together with its item, book, top reply and reply list. Each of them may be null
 * independently.
 */
@RpcKeep
public class MessageCommentReply implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @b("item_info")
    public ApiItemInfo itemInfo;
    @b("reply_list")
    public NovelReplyList replyList;
    @b("book_info")
    public ApiBookInfo bookInfo;
    @b("top_reply")
    public NovelReply topReply;
    public NovelComment comment;
}
