/*
 * Book type enum with the sparse codes 0, 1, 5 and 10; findByValue returns null for any other
 * code, such as 2.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum NovelBookType {
    @SerializedName("0")
    READ(0),

    @SerializedName("1")
    LISTEN(1),

    /**
     * Comic and Offsite are mixed-case, so name() and valueOf use exactly those spellings, while
     * JSON carries "5" and "10".
     */
    @SerializedName("5")
    Comic(5),

    @SerializedName("10")
    Offsite(10);

    private final int value;

    private NovelBookType(int value) {
        this.value = value;
    }

    public static NovelBookType findByValue(int value) {
        switch (value) {
            case 0:
                return READ;
            case 1:
                return LISTEN;
            case 5:
                return Comic;
            case 10:
                return Offsite;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
