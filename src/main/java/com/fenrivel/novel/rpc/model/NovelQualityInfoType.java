/*
 * Enum of quality info type codes 0 to 3, serialized by Gson through the quoted codes and looked
 * up from an int by findByValue.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

/**
 * 相关质量分信息类型
 */


public enum NovelQualityInfoType {
    @SerializedName("0")
    NONE(0),

    @SerializedName("1")
    HOT_RATE(1),

    @SerializedName("2")
    READ_COUNT(2),

    @SerializedName("3")
    SCORE(3),
    ;

    public final int value;

    private NovelQualityInfoType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static NovelQualityInfoType findByValue(int value) {
        switch(value) {
            case 0: return NONE;
            case 1: return HOT_RATE;
            case 2: return READ_COUNT;
            case 3: return SCORE;
            // Unknown codes give null, not NONE, so a null check is not the same as testing for
            // code 0.
            default: return null;
        }
    }
}
