package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


/**
 * Enum for search scene values; each constant's wire value is fixed and must match its SerializedName
 * string and the findByValue switch.
 */
@RpcKeep
public enum SearchSceneSource {
    @SerializedName("1")
    SiteBaseSearch(1),
    @SerializedName("2")
    PostSendSearch(2);

    private final int value;

    private SearchSceneSource(int value) {
        this.value = value;
    }

    /**
     * Returns null for any unmapped value, so callers must handle null rather than expect a
     * default.
     */
    public static SearchSceneSource findByValue(int value) {
        switch (value) {
            case 1:
                return SiteBaseSearch;
            case 2:
                return PostSendSearch;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
