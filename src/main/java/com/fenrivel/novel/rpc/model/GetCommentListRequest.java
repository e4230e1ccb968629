/*
 * Serializable request for one page of comments, with snake_case keys for the id fields.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A page of the comments of a book (service 2) or of one of its chapters (service 4, group_id),
 * sorted "smart_hot" (most liked first) or "smart_time" (newest first).
 */
@RpcKeep
public class GetCommentListRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("book_id")
    public long bookId;
    @SerializedName("group_id")
    public long groupId;
    /**
     * The serviceId enum picks a book's comments or a chapter's; groupId only matters for the
     * chapter case.
     */
    @SerializedName("service_id")
    public NovelCommentServiceId serviceId;
    /**
     * A raw string with no enum behind it, so a misspelt sort value is sent as it stands.
     */
    public String sort;
    /**
     * Together with count, this pages through the list; both are longs.
     */
    public long offset;
    public long count;
    /** The asking user, whose own comment comes back as user_comment. */
    @SerializedName("user_id")
    public String userId;
}
