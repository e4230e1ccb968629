/*
 * Maps the codes 0, 1 and 2 to three constants whose Gson SerializedName text is the same digits;
 * getValue gives the code and findByValue reverses it, returning null for any other int.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum NovelCellOperationType {
    @SerializedName("0")
    NONE(0),
    @SerializedName("1")
    MORE(1),
    @SerializedName("2")
    REFRESH(2);

    private final int value;

    private NovelCellOperationType(int value) {
        this.value = value;
    }

    public static NovelCellOperationType findByValue(int value) {
        switch(value) {
        case 0:
            return NONE;
        case 1:
            return MORE;
        case 2:
            return REFRESH;
        default:
            return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
