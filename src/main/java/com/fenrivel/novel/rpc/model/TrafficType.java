/*
 * Enumerates three traffic kinds with codes 0 to 2; Gson reads and writes each constant as its
 * SerializedName string, which matches its code.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum TrafficType {
    @SerializedName("0")
    None(0),
    @SerializedName("1")
    BookTest(1),
    @SerializedName("2")
    Growth(2);

    private final int value;

    private TrafficType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any code but 0, 1 or 2, for example 3 or -1.
     */
    public static TrafficType findByValue(int value) {
        switch (value) {
            case 0:
                return None;

            case 1:
                return BookTest;

            case 2:
                return Growth;

            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
