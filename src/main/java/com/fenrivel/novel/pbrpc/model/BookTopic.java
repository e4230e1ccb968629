package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;

import java.io.Serializable;

/**
 * Both id and create_time are longs, while digg_count is an int.
 */
@RpcKeep
public class BookTopic implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @f.o.e.v.b("topic_id")
    public long topicId;
    @f.o.e.v.b("topic_user")
    public TopicUserInfo topicUser;
    @f.o.e.v.b("topic_content")
    public String topicContent;
    @f.o.e.v.b("create_time")
    public long createTime;
    @f.o.e.v.b("digg_count")
    public int diggCount;
    /**
     * Defaults to false when the key is missing.
     */
    @f.o.e.v.b("user_digg")
    public boolean userDigg;
    @f.o.e.v.b("recommend_book")
    public ApiBookInfo recommendBook;
    @f.o.e.v.b("topic_comment_scene_type")
    public TopicCommentSceneType topicCommentSceneType;
}
