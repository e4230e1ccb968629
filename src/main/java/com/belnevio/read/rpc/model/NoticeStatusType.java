/*
 * Two-state enum whose int codes 0 and 1 are what findByValue takes and getValue returns, while
 * Gson writes each constant as its @SerializedName string.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum NoticeStatusType {
    @SerializedName("0")
    ENABLED(0),

    @SerializedName("1")
    DISABLED(1);
    private final int value;

    private NoticeStatusType(int value) {
        this.value = value;
    }

    public static NoticeStatusType findByValue(int value) {
        switch (value) {
            case 0:
                return ENABLED;
            case 1:
                return DISABLED;
            // Any other code, such as 2 or -1, yields null instead of an exception.
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
