/*
 * Pairs two constants with the codes 0 and 1, which are also their Gson SerializedName text;
 * findByValue returns the constant for a code and null for anything else, such as 2 or -1.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum NovelDevicePlatform {
    @SerializedName("0")
    IOS(0),
    @SerializedName("1")
    ANDROID(1);

    private final int value;

    private NovelDevicePlatform(int value) {
        this.value = value;
    }

    public static NovelDevicePlatform findByValue(int value) {
        switch(value) {
        case 0:
            return IOS;
        case 1:
            return ANDROID;
        default:
            return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
