/*
 * Describes one category for Gson: ids, names, icons, a book count, a top list of ApiBookInfo, an
 * abstract, a genre and the ids of its sub-categories. Fields without @SerializedName use their
 * own names as keys, and bookNumber and dimType read as 0 when missing.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CategoryItem implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public String id;
    public String name;
    public String icon;
    @SerializedName("large_icon")
    public String largeIcon;
    @SerializedName("back_image")
    public String backImage;
    @SerializedName("dim_type")
    public short dimType;
    @SerializedName("starling_key")
    public String starlingKey;
    public String tag;
    @SerializedName("book_number")
    public int bookNumber;
    @SerializedName("mid_pid")
    public String midPid;
    public List<ApiBookInfo> top;
    @SerializedName("category_group_id")
    public String categoryGroupId;
    /**
     * Named mAbstract because abstract is reserved in Java, while the JSON key stays abstract.
     */
    @SerializedName("abstract")
    public String mAbstract;
    public I18nNovelGenre genre;
    /** The categories this one gathers, whose books its "more" page lists too. */
    @SerializedName("sub_category_ids")
    public List<String> subCategoryIds;
}
