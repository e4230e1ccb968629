/*
 * Maps the codes 0 through 3 to four constants whose Gson SerializedName text is the same digits;
 * getValue gives the code.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum NovelQualityInfoType {
    @SerializedName("0")
    NONE(0),
    @SerializedName("1")
    HOT_RATE(1),
    @SerializedName("2")
    READ_COUNT(2),
    @SerializedName("3")
    SCORE(3);

    private final int value;

    private NovelQualityInfoType(int value) {
        this.value = value;
    }

    /**
     * NONE is an ordinary constant for code 0. Only codes outside 0 to 3 make this return null, so
     * callers must tell the two apart.
     */
    public static NovelQualityInfoType findByValue(int value) {
        switch(value) {
        case 0:
            return NONE;
        case 1:
            return HOT_RATE;
        case 2:
            return READ_COUNT;
        case 3:
            return SCORE;
        default:
            return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
