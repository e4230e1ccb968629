/*
 * Pairs two constants with codes 0 and 1, which are also their Gson SerializedName text;
 * findByValue gives NEW_USER for 0, OLD_USER for 1 and null for any other int.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum NovelNewUserType {
    @SerializedName("0")
    NEW_USER(0),
    @SerializedName("1")
    OLD_USER(1);

    private final int value;

    private NovelNewUserType(int value) {
        this.value = value;
    }

    public static NovelNewUserType findByValue(int value) {
        switch(value) {
        case 0:
            return NEW_USER;
        case 1:
            return OLD_USER;
        default:
            return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
