/*
 * Request body that holds only query, written under its own name because it has no @SerializedName
 * mapping.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Request of the search suggestions for what the user has typed so far. */
@RpcKeep
public class SearchSuggestRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    public String query;
}
