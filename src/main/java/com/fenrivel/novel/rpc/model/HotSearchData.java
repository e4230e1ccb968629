/*
 * Serializable holder for one hot-search entry; Gson reads each field from the snake_case key
 * named in its annotation, with search details nested in a SearchInfo object.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

/**
 * Flags such as isFire and isHot are Strings rather than booleans, so compare their text and allow
 * for null.
 */
@RpcKeep
public class HotSearchData implements Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * Static, so Java serialization leaves it out of each instance's stored form.
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("tag_title")
    public String tagTitle;
    @SerializedName("tag_type")
    public String tagType;
    @SerializedName("is_fire")
    public String isFire;
    @SerializedName("search_info")
    public SearchInfo searchInfo;
    @SerializedName("tag_related_id")
    public String tagRelatedId;
    @SerializedName("tag_id")
    public String tagId;
    /**
     * Held as raw text, not as the I18nNovelGenre enum.
     */
    @SerializedName("tag_related_book_genre")
    public String tagRelatedBookGenre;
    /**
     * Without an annotation, this field's key is its own name, data.
     */
    public String data;
    @SerializedName("is_hot")
    public String isHot;
}
