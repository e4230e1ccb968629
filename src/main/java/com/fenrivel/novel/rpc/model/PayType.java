/*
 * Integer-coded payment types with three constants. Code converts them with getValue and
 * findByValue, and Gson maps them through their annotated strings.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum PayType
{
    @SerializedName("0")
    UNKNOW(0),
    @SerializedName("99")
    GOOGLE_PAY(99),
    @SerializedName("100")
    APPLE_PAY(100);

    private final int value;
    private PayType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

    /**
     * Returns null for any code other than 0, 99 or 100, for example 1 or 101.
     */
    public static PayType findByValue(int value)
    {
        switch (value) {
        case 0:
            return UNKNOW;
        case 99:
            return GOOGLE_PAY;
        case 100:
            return APPLE_PAY;
        default:
            return null;
        }
    }
}
