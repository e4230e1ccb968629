/*
 * A list of NovelComment entries with has_more, next_offset and comment_cnt mapped to hasMore,
 * nextOffset and commentCnt. The primitives read false or 0 when a key is missing, while comments
 * stays null.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ItemComment implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public List<NovelComment> comments;
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("next_offset")
    public long nextOffset;
    @SerializedName("comment_cnt")
    public long commentCnt;
}
