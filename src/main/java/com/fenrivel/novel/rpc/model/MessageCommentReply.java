/*
 * One comment-reply message holding a NovelComment, its top NovelReply and a NovelReplyList,
 * alongside ApiItemInfo and ApiBookInfo objects. Every field except comment is read from a
 * snake_case key, and comment uses its field name.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class MessageCommentReply implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("item_info")
    public ApiItemInfo itemInfo;
    @SerializedName("reply_list")
    public NovelReplyList replyList;
    @SerializedName("book_info")
    public ApiBookInfo bookInfo;
    @SerializedName("top_reply")
    public NovelReply topReply;
    public NovelComment comment;
}
