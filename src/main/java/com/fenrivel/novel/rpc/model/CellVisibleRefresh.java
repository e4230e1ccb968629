/*
 * Maps the wire integers 0 and 1 to NONE and REFRESH, through Gson's serialized names and through
 * findByValue for raw ints.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum CellVisibleRefresh {
    @SerializedName(value = "0")
    NONE(0),
    @SerializedName(value = "1")
    REFRESH(1);
    private final int value;

    private CellVisibleRefresh(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any other value, such as 2, falls to default and returns null, so callers must check the
     * result.
     */
    public static CellVisibleRefresh findByValue(int value) {
        switch (value) {
            case 0:
                return NONE;
            case 1:
                return REFRESH;
            default:                return null;
        }
    }
}
