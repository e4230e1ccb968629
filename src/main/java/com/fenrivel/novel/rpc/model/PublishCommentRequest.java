/*
 * Request body whose fields go out under the snake_case names in @SerializedName, while text and
 * score keep their own names. serviceId and updateType are enums, written the way their own types
 * map them.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Posts a comment: on a book (service 2) with a score, where it replaces the user's earlier one,
 * or on a chapter (service 4, group_id).
 */
@RpcKeep
public class PublishCommentRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("book_id")
    public long bookId;
    @SerializedName("group_id")
    public long groupId;
    @SerializedName("service_id")
    public NovelCommentServiceId serviceId;
    public String text;
    /**
     * As an int, score always has a value: 0 when the caller sets none.
     */
    public int score;
    @SerializedName("update_type")
    public NovelCommentUpdateType updateType;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("user_avatar")
    public String userAvatar;
}
