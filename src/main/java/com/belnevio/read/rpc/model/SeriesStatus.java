/*
 * Two series state codes, 0 and 1. Gson uses the SerializedName strings, findByValue maps an int
 * back to its constant, and getValue returns the stored int.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum SeriesStatus {

    /**
     * 连载中
     */
    @SerializedName(value = "0")
    SeriesUpdating(0),

    /**
     * 完结
     */
    @SerializedName(value = "1")
    SeriesEnd(1);

    private final int value;

    SeriesStatus(int value) {
        this.value = value;
    }

    /**
     * Only 0 and 1 map to a constant; findByValue(2) returns null.
     */
    public static SeriesStatus findByValue(int value) {
        switch (value) {
            case 0:
                return SeriesUpdating;
            case 1:
                return SeriesEnd;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
