/*
 * Each constant pairs an int code with the same digits as its Gson SerializedName text;
 * findByValue turns a code back into its constant and returns null for any code other than 0, 1 or
 * 2.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum NovelCellChangeScene {
    @SerializedName("0")
    EXCHANGE(0),
    @SerializedName("1")
    LANDPAGE(1),
    @SerializedName("2")
    DETAIL(2);

    private final int value;

    private NovelCellChangeScene(int value) {
        this.value = value;
    }

    public static NovelCellChangeScene findByValue(int value) {
        switch(value) {
        case 0:
            return EXCHANGE;
        case 1:
            return LANDPAGE;
        case 2:
            return DETAIL;
        default:
            return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
