/*
 * Envelope of the route: code is an ApiErrorCode enum rather than an int, message explains it, and
 * data holds the SearchSuggestData.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Answer of the search suggestions route. */
@RpcKeep
public class SearchSuggestResponse implements Serializable {
    private static final long serialVersionUID = 0L;

    public ApiErrorCode code;
    public String message;
    public SearchSuggestData data;
}
