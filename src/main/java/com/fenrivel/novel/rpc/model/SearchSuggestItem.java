/*
 * Gson model of one suggestion entry, read from snake_case keys such as high_light. text and url
 * keep their own names, and showIcon stays false when its key is missing.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** One suggested word: its text, what it stands for, the typed part to highlight and an optional page. */
@RpcKeep
public class SearchSuggestItem implements Serializable {
    private static final long serialVersionUID = 0L;

    public String text;
    @SerializedName("search_info")
    public SearchInfo searchInfo;
    @SerializedName("high_light")
    public SearchHighlightItem highLight;
    public String url;
    @SerializedName("show_icon")
    public boolean showIcon;
}
