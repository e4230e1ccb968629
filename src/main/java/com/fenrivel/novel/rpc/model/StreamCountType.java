/*
 * Lists stream count types as int codes 1 and 2, with SerializedName strings equal to the codes,
 * and findByValue maps a code back to its constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum StreamCountType {
    @SerializedName("1")
    Daily(1),
    @SerializedName("2")
    Monthly(2);

    private final int value;

    private StreamCountType(int value) {
        this.value = value;
    }

    public static StreamCountType findByValue(int value) {
        switch (value) {
            case 1:
                return Daily;
            case 2:
                return Monthly;
            // Codes outside 1 and 2, including 0, return null, so 0 is not a valid code for this
            // enum.
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
