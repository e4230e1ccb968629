/*
 * Serializable body of a comment like request; Gson maps commentId and userId to snake_case keys,
 * while digg keeps its field name.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Likes a comment (digg true) or takes the like back. */
@RpcKeep
public class DiggCommentRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("comment_id")
    public long commentId;
    public boolean digg;
    @SerializedName("user_id")
    public String userId;
}
