/*
 * Serializable data holder whose four public fields are bound to snake_case keys by
 * SerializedName, so Gson reads and writes them under those keys rather than under the Java names.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SearchScrollItem implements Serializable {
    @SerializedName("scroll_interval")
    public long scrollInterval;
    @SerializedName("scroll_order")
    public NovelContentSelectType scrollOrder;
    @SerializedName("scroll_words")
    public List<String> scrollWords;
    @SerializedName("search_infos")
    public List<SearchInfo> searchInfos;
    /**
     * Fixed at 0; changing it makes Java deserialization reject instances written under the old
     * value.
     */
    private static final long serialVersionUID = 0;
    /**
     * Static reference keeps ActorPageInfo loaded with this model; it holds no per-instance state.
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
