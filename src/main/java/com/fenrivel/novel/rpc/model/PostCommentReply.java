/*
 * Wraps a NovelReply together with its creation time and the numeric ids of its topic, post,
 * reply, item and book, all mapped by Gson.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class PostCommentReply implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Each id is a primitive long, so an id absent from the JSON reads as 0.
     */
    @SerializedName("topic_id")
    public long      topicId;
    @SerializedName("post_id")
    public long      postId;
    @SerializedName("reply_id")
    public long      replyId;
    @SerializedName("item_id")
    public long      itemId;
    @SerializedName("create_time")
    public long      createTime;
    @SerializedName("book_id")
    public long      bookId;
    public NovelReply reply;
}
