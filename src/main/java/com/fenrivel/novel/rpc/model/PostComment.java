/*
 * Wraps a NovelComment with its creation time and the numeric ids that place it, all mapped by
 * Gson.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class PostComment implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public NovelComment   comment;
    /**
     * The time and ids are primitive longs, so a missing key reads as 0 rather than null.
     */
    @SerializedName("create_time")
    public long           createTime;
    @SerializedName("comment_id")
    public long           commentId;
    @SerializedName("group_id")
    public long           groupId;
    @SerializedName("mark_id")
    public long           markId;
}
