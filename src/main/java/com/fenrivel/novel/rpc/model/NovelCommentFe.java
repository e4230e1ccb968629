/*
 * Carries the same comment JSON keys as NovelComment, but holds the ids, mark id, parent id and
 * create_timestamp as String and the user info as CommentUserInfoFe. It has no reply_list or
 * is_author_digg field, so Gson skips those keys when reading into this type.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class NovelCommentFe implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("comment_id")
    public String commentId;

    @SerializedName("group_id")
    public String groupId;

    public int level;

    @SerializedName("service_id")
    public NovelCommentServiceId serviceId;

    @SerializedName("novel_book_id")
    public String novelBookId;

    public String text;

    public int score;

    @SerializedName("create_timestamp")
    public String createTimestamp;

    @SerializedName("user_info")
    public CommentUserInfoFe userInfo;

    @SerializedName("digg_count")
    public int diggCount;

    @SerializedName("user_digg")
    public boolean userDigg;

    public CommentStatus status;

    @SerializedName("mark_id")
    public String markId;

    /**
     * Unlike the long field in NovelComment, this stays null rather than 0 when the key is absent.
     */
    @SerializedName("parent_comment_id")
    public String parentCommentId;

    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
