/*
 * Holds one page of comments for a post together with a pinned comment and a pinned reply, a
 * has_more flag, the next offset and a total count, all bound to JSON keys by Gson.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class BookPostComment implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("top_comment")
    public NovelComment topComment;//置顶评论
    @SerializedName("top_reply")
    public NovelReply topReply;//置顶回复
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("next_offset")
    public long nextOffset;
    public List<NovelComment> comments; // 评论列表
    /**
     * A separate long from the comments list, so it need not equal the size of the list on this
     * page.
     */
    @SerializedName("comment_cnt")
    public long commentCnt;
}
