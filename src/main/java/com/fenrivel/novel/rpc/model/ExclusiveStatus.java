/*
 * Maps a book's exclusive status to its wire code: Gson reads and writes the quoted names "0" and
 * "1", while getValue and findByValue convert the plain int form.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


/**
 * 书本独家状态
 */
@RpcKeep
public enum ExclusiveStatus {
    /**
     * 非独家
     */
    @SerializedName("0")
    NO(0),
    /**
     * 独家
     */
    @SerializedName("1")
    YES(1),
    ;


    private final int value;

    ExclusiveStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any code other than 0 or 1 returns null.
     */
    public static ExclusiveStatus findByValue(int value) {
        switch (value) {
            case 0: return NO;
            case 1: return YES;
            default:
                return null;
        }
    }
}
