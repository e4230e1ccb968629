/*
 * Request body carrying the comment's numeric id and the serviceId for its kind of comment. reason
 * and content go out under their own field names.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Reports a comment: the reason chosen and the words the user added. */
@RpcKeep
public class ReportCommentRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("comment_id")
    public long commentId;
    public String reason;
    public String content;
    @SerializedName("service_id")
    public NovelCommentServiceId serviceId;
}
