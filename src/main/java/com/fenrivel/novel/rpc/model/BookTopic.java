/*
 * Models one book topic post as Gson reads it: the posting user, its text, when it was made, its
 * like count and whether the viewer liked it, the book it recommends and its comment scene.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

/**
 * Both id and create_time are longs, while digg_count is an int.
 */
@RpcKeep
public class BookTopic implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("topic_id")
    public long topicId;
    @SerializedName("topic_user")
    public TopicUserInfo topicUser;
    @SerializedName("topic_content")
    public String topicContent;
    @SerializedName("create_time")
    public long createTime;
    /**
     * An int, unlike the long id and time, so it holds at most Integer.MAX_VALUE; 0 when the key
     * is missing.
     */
    @SerializedName("digg_count")
    public int diggCount;
    /**
     * Defaults to false when the key is missing.
     */
    @SerializedName("user_digg")
    public boolean userDigg;
    @SerializedName("recommend_book")
    public ApiBookInfo recommendBook;
    /**
     * An enum, so Gson reads a wire value with no matching constant as null.
     */
    @SerializedName("topic_comment_scene_type")
    public TopicCommentSceneType topicCommentSceneType;
}
