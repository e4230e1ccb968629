/*
 * Period codes for a count, Daily as 1 and Monthly as 2, which Gson writes as the strings "1" and
 * "2".
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum StreamCountType {
    @SerializedName("1")
    Daily(1),
    @SerializedName("2")
    Monthly(2);

    private final int value;

    StreamCountType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Reverses getValue; 0 or any code outside 1..2 yields null rather than a default.
     */
    public static StreamCountType findByValue(int value) {
        switch (value) {
            case 1:
                return Daily;
            case 2:
                return Monthly;
            default:
                return null;
        }
    }
}
