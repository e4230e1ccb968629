/*
 * Extra data for a comment post: a view count, a label list, and a title and cover index for
 * playlet comments.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommentPostInfo implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;


    /**
     * Declared as a long, so counts beyond the int range parse without overflow; it is 0 when the
     * key is missing.
     */
    @SerializedName("comment_post_view_count")
    public long commentPostViewCount;

    @SerializedName("label_list")
    public List<ExpandTextExt> labelList;

    @SerializedName("playlet_comment_title")
    public String playletCommentTitle;

    /**
     * Declared as a String, so Gson reads a JSON number here as its text, and any numeric use
     * needs parsing first.
     */
    @SerializedName("playlet_comment_cover_index")
    public String playletCommentCoverIndex;
}
