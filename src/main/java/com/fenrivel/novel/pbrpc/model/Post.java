package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Fields without annotations, content and extra, use their Java names on the wire.
 */
@RpcKeep
public class Post implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    public String                 content;

    /**
     * createTime is a long, but its unit is not fixed here.
     */
    @b("create_time")
    public long                   createTime;
    @b("post_id")
    public String                 postId;
    @b("user_info")
    public UGCUserInfo            userInfo;
    @b("group_id")
    public String                 groupId;
    @b("book_info_list")
    public List<ApiBookInfo>      bookInfoList;
    @b("user_digg")
    public boolean                userDigg;
    @b("reply_count")
    public int                    replyCount;
    @b("digg_count")
    public int                    diggCount;
    /**
     * The extra map holds free string pairs. It may be null when the payload leaves it out.
     */
    public Map<String, String>    extra;
}
