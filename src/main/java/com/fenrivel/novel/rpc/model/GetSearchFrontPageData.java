/*
 * Payload of the front page reply, with the cells read from the cell_view key.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** The cells of the search front page. */
@RpcKeep
public class GetSearchFrontPageData implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("cell_view")
    public List<CellViewData> cells;
    /**
     * Uses the same search_id key as the result page request's searchId field.
     */
    @SerializedName("search_id")
    public String searchId;
}
