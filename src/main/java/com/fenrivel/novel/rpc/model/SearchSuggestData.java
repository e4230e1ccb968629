/*
 * Payload of the suggestion response. suggestList keeps the items in the order of the JSON array,
 * and searchId and searchAttachedInfo arrive as plain strings.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** The suggestions for a typed query, with the id of this search. */
@RpcKeep
public class SearchSuggestData implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("suggest_list")
    public List<SearchSuggestItem> suggestList;
    @SerializedName("search_id")
    public String searchId;
    @SerializedName("search_attached_info")
    public String searchAttachedInfo;
}
