/*
 * Names five VIP status values numbered 0 to 4. Gson maps each constant to the quoted digit in its
 * annotation, while findByValue turns a raw int into a constant and getValue gives the int back,
 * so the two are inverses for 0 to 4.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum VipStatusType {
    @SerializedName("0")
    NONE(0),
    @SerializedName("1")
    CANCEL(1),
    @SerializedName("2")
    SUBSCRIPTION(2),
    @SerializedName("3")
    ONCE(3),
    @SerializedName("4")
    REPEAT(4);

    /**
     * Set once per constant, e.g. 3 for ONCE.
     */
    private final int value;
    private VipStatusType(int value) {
        this.value = value;
    }

    /**
     * Lookup from wire value; 0 maps to NONE, a real constant, while unknown numbers such as 5 or
     * -1 give null.
     */
    public static VipStatusType findByValue(int value) { 
        switch (value) {
            case 0:
                return NONE;
            case 1:
                return CANCEL;
            case 2:
                return SUBSCRIPTION;
            case 3:
                return ONCE;
            case 4:
                return REPEAT;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
