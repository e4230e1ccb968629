/*
 * Gson-mapped creation status that travels as the number written as a string, so Loading appears
 * in JSON as "1". findByValue turns a plain int back into a constant.
 */
package com.fenrivel.novel.rpc.model;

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

    NovelCreationStatus(int value) {
        this.value = value;
    }

    private final int value;

    public int getValue() {
        return value;
    }

    /**
     * Maps -1, 0, 1 and 3 to their constants and returns null for anything else, such as 2.
     */
    public static NovelCreationStatus findByValue(final int value) {
        switch (value) {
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
}
