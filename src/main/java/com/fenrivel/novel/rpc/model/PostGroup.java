/*
 * A Gson-mapped pair of a group id and a group name, both kept as strings.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class PostGroup implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * This String id matches the String groupId in Post, not the long groupId in PostComment.
     */
    @SerializedName("group_id")
    public String   groupId;
    @SerializedName("group_name")
    public String   groupName;
}
