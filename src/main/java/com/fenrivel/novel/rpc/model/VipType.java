/*
 * Two VIP plan kinds numbered 1 and 2; the annotation strings fix the Gson form, and findByValue
 * and getValue convert between the int and the constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum VipType {
    @SerializedName("1")
    VIP_MONTH(1),
    @SerializedName("2")
    VIP_YEAR(2);

    private final int value;
    private VipType(int value) {
        this.value = value;
    }

    /**
     * Only 1 and 2 resolve; every other int, including 0, returns null.
     */
    public static VipType findByValue(int value) { 
        switch (value) {
            case 1:
                return VIP_MONTH;
            case 2:
                return VIP_YEAR;
            default:
                return null;
        }
    }

    /**
     * For example VIP_YEAR gives 2, and findByValue(2) gives VIP_YEAR back.
     */
    public int getValue() {
        return value;
    }
}
