/*
 * Serializable payload of one search result page, with every field mapped from a snake_case key.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of search results: the cells, paging, and what the page says about the query (a
 * correction, a category advice, the creation status filter, whether to offer feedback).
 */
@RpcKeep
public class GetSearchPageResData implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("cell_view")
    public List<CellViewData> cells;
    @SerializedName("has_more")
    public boolean hasMore;
    /**
     * A long like the request's offset field, read together with hasMore when paging on.
     */
    @SerializedName("next_offset")
    public long nextOffset;
    /**
     * Same search_id key as the request's searchId, so later pages can name the same search.
     */
    @SerializedName("search_id")
    public String searchId;
    /**
     * An opaque string, kept exactly as the server sent it.
     */
    @SerializedName("search_attached_info")
    public String searchAttachedInfo;
    @SerializedName("query_types")
    public List<QueryType> queryTypes;
    /**
     * An enum mapped by Gson; a scene the enum does not know cannot be represented here.
     */
    @SerializedName("search_scene")
    public NovelSearchScene searchScene;
    @SerializedName("show_search_feedback")
    public boolean showSearchFeedback;
    @SerializedName("correct_query_info")
    public CorrectQueryInfo correctQueryInfo;
    @SerializedName("search_filter")
    public List<SearchFilterRule> searchFilter;
    @SerializedName("category_advice")
    public String categoryAdvice;
}
