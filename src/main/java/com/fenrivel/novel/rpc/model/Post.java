/*
 * A Gson-mapped post record holding its text, author, creation time, counters, linked books and a
 * free-form string map.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class Post implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public String                 content;

    @SerializedName("create_time")
    public long                   createTime;
    /**
     * Unlike the long ids in PostComment, the post and group ids here are Strings, so values must
     * be converted when moving between these records.
     */
    @SerializedName("post_id")
    public String                 postId;
    @SerializedName("user_info")
    public UGCUserInfo            userInfo;
    @SerializedName("group_id")
    public String                 groupId;
    @SerializedName("book_info_list")
    public List<ApiBookInfo>      bookInfoList;
    /**
     * A missing key leaves userDigg false and both counts 0, the Java defaults for these
     * primitives.
     */
    @SerializedName("user_digg")
    public boolean                userDigg;
    @SerializedName("reply_count")
    public int                    replyCount;
    @SerializedName("digg_count")
    public int                    diggCount;
    /**
     * Both keys and values are strings; the map is null when its key is absent from the JSON.
     */
    public Map<String, String>    extra;
}
