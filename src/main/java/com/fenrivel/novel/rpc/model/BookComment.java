package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

/**
 * Paging works by sending next_offset back while has_more is true.
 */
@RpcKeep
public class BookComment implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("user_comment")
    public NovelComment userComment;
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("next_offset")
    public long nextOffset;
    /**
     * Has no annotation, so it binds to the key "comments".
     */
    public List<NovelComment> comments;
    @SerializedName("comment_cnt")
    public long commentCnt;
}
