/*
 * Maps four codes, -1, 0, 1 and 3, to constants with matching Gson SerializedName text; getValue
 * and findByValue convert between code and constant.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum NovelCreationStatus {
    @SerializedName("-1")
    All(-1),
    @SerializedName("0")
    End(0),
    @SerializedName("1")
    Loading(1),
    @SerializedName("3")
    TodayUpdate(3);

    private final int value;

    private NovelCreationStatus(int value) {
        this.value = value;
    }

    /**
     * The codes are not contiguous: findByValue(2) falls to the default and returns null, and All
     * sits at ordinal 0 while its code is -1.
     */
    public static NovelCreationStatus findByValue(int value) {
        switch(value) {
        case -1:
            return All;
        case 0:
            return End;
        case 1:
            return Loading;
        case 3:
            return TodayUpdate;
        default:
            return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
