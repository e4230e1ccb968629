/*
 * Item status codes 0 to 3 whose @SerializedName strings equal their int values, so Gson and
 * findByValue map the same number to the same constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum ItemStatus {
    @SerializedName("0")
    AUDITING(0),
    @SerializedName("1")
    NORMAL(1),
    @SerializedName("2")
    SAFE_FILTER(2),
    @SerializedName("3")
    NOT_EXIST(3);

    private final int value;

    private ItemStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Find the enum type by its integer value.
     *
     * @return null if the value is not found.
     */
    public static ItemStatus findByValue(int value) {
        // Codes outside 0 to 3 return null. Because 0 is a real constant here, AUDITING, a zero
        // read from an int that was never set resolves to AUDITING and not to null.
        switch (value) {
            case 0:
                return AUDITING;
            case 1:
                return NORMAL;
            case 2:
                return SAFE_FILTER;
            case 3:
                return NOT_EXIST;
            default:
                return null;
        }
    }
}
