/*
 * Holds one comment as a Gson-mapped, Java-serializable record. Its public fields are filled
 * directly from the JSON keys, with nested user info, status and a reply list.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class NovelComment implements Serializable {
    /**
     * Fixed so that Java serialization does not derive an id from the class shape; changing it
     * stops earlier serialized instances from being read.
     */
    private static final long serialVersionUID = 0L;

    @SerializedName("comment_id")
    public long commentId;

    @SerializedName("group_id")
    public long groupId;

    public int level;

    /**
     * Left null when the key is absent or its string matches no NovelCommentServiceId constant.
     */
    @SerializedName("service_id")
    public NovelCommentServiceId serviceId;

    @SerializedName("novel_book_id")
    public long novelBookId;

    public String text;

    public int score;

    @SerializedName("create_timestamp")
    public long createTimestamp;

    @SerializedName("user_info")
    public CommentUserInfo userInfo;

    @SerializedName("digg_count")
    public int diggCount;

    @SerializedName("user_digg")
    public boolean userDigg;

    public CommentStatus status;

    @SerializedName("mark_id")
    public long markId;

    @SerializedName("parent_comment_id")
    public long parentCommentId;

    @SerializedName("reply_list")
    public NovelReplyList replyList;

    @SerializedName("is_author_digg")
    public boolean isAuthorDigg;

    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
