/*
 * Holds only one constant, which Gson maps to the JSON string "0". Gson reads any other value as
 * null, since no constant matches it.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Kind of a recommend reason.
 */
@RpcKeep
public enum RecommendReasonTypeEnum {
    @SerializedName("0")
    RecommendReasonTypeEnum_UNKNOW(0);

    private final int value;

    RecommendReasonTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
