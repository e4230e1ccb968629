/*
 * Serializable request for one page of results, carrying the query, the paging and the filters.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Request of one page of search results. */
@RpcKeep
public class GetSearchResultPageRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    public String query;
    public long offset;
    public long limit;
    @SerializedName("time_zone")
    public String timeZone;
    /**
     * When true, turns off category enhancement for this search.
     */
    @SerializedName("cancel_search_category_enhance")
    public boolean cancelSearchCategoryEnhance;
    /**
     * The creation status filter is an enum, while bookStatus below is a free string; each is sent
     * under its own key.
     */
    @SerializedName("filter_creation_status")
    public NovelCreationStatus filterCreationStatus;
    @SerializedName("book_status")
    public String bookStatus;
    /**
     * Same key as the result data's searchId.
     */
    @SerializedName("search_id")
    public String searchId;
    @SerializedName("search_source_id")
    public String searchSourceId;
}
