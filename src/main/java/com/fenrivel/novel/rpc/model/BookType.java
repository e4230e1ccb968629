package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


/**
 * Wire values are the strings "0" and "1", matching the int values.
 */
@RpcKeep
public enum BookType {
    @SerializedName("0") READ_BOOK(0),
    @SerializedName("1") LISTEN_BOOK(1);

    private final int value;

    private BookType(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    /**
     * Returns null for any value other than 0 or 1.
     */
    public static BookType findByValue(int value) {
        switch (value) {
            case 0: return READ_BOOK;
            case 1: return LISTEN_BOOK;
            default: return null;
        }
    }
}
