/*
 * Maps the codes 1, 2, 3 and 10 to four constants, and each code is repeated as the constant's
 * Gson SerializedName text.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum NovelDimensionEnum {
    @SerializedName("1")
    TOPIC(1),
    @SerializedName("2")
    ROLE(2),
    @SerializedName("3")
    PLOT(3),
    @SerializedName("10")
    OTHER(10);

    private final int value;

    private NovelDimensionEnum(int value) {
        this.value = value;
    }

    /**
     * The codes skip 0 and 4 through 9, so findByValue(0) and findByValue(5) both return null
     * while findByValue(10) returns OTHER.
     */
    public static NovelDimensionEnum findByValue(int value) {
        switch(value) {
        case 1:
            return TOPIC;
        case 2:
            return ROLE;
        case 3:
            return PLOT;
        case 10:
            return OTHER;
        default:
            return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
