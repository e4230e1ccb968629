/*
 * Tag kinds (list tags and detail-page tags) with integer codes; Gson serializes each constant as
 * its quoted code, and findByValue turns an int back into a constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum FeaturedTagType {
    /**
     * 榜单上的标签
     */
    @SerializedName("1")
    Featured(1),
    /**
     * 详情页上的标签
     */
    @SerializedName("2")
    DetailFeatured(2),
    ;


    private final int value;

    FeaturedTagType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes without a case, including 0, return null, so callers must check before use.
     */
    public static FeaturedTagType findByValue(int value) {
        switch (value) {
            case 1: return Featured;
            case 2: return DetailFeatured;
            default:
                return null;
        }
    }
}
