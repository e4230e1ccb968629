/*
 * Five use states, each with an int code from 0 to 4 that Gson writes as the matching numeric
 * string, such as "3" for DownShelf.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum UseStatus {
    @SerializedName("0")
    OfflineStatus(0),
    @SerializedName("1")
    OnlineStatus(1),
    @SerializedName("2")
    StayToShelf(2),
    @SerializedName("3")
    DownShelf(3),
    @SerializedName("4")
    DownShelfAtDetail(4);

    private final int value;

    UseStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Reverses getValue through a switch; codes outside 0..4, such as -1 or 5, return null, so
     * callers must handle null.
     */
    public static UseStatus findByValue(int value) {
        switch (value) {
            case 0:
                return OfflineStatus;
            case 1:
                return OnlineStatus;
            case 2:
                return StayToShelf;
            case 3:
                return DownShelf;
            case 4:
                return DownShelfAtDetail;
            default:
                return null;
        }
    }
}
