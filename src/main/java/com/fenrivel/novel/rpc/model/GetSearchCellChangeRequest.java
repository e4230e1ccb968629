/*
 * Serializable request naming the search cell by its cell_id key, with offset and limit choosing
 * which slice of its books comes next.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Request of the next batch of books of a search result cell. */
@RpcKeep
public class GetSearchCellChangeRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("cell_id")
    public String cellId;
    public long offset;
    public long limit;
}
