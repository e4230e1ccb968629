/*
 * Holds a list of NovelComment with a total count, a flag saying whether more results exist and
 * the offset for the next request.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class TopicComment implements Serializable {
    @SerializedName("comment_cnt")
    public long commentCnt;
    /**
     * Keyed by its Java name, comments, because it has no SerializedName.
     */
    public List<NovelComment> comments;
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("next_offset")
    public long nextOffset;
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
