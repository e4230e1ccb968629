/*
 * Integer-coded payment ways with codes 0, 1, 2 and 100. Gson maps each constant through its
 * annotated string, and findByValue turns a raw integer back into a constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum PayWayEnum
{
    @SerializedName("0")
    PAYWAY_UNKNOWN(0),
    @SerializedName("1")
    PAYWAY_WE_CHAT(1),
    @SerializedName("2")
    PAYWAY_ALIPAY(2),
    @SerializedName("100")
    PAYWAY_APPLE_IAP(100);

    private final int value;
    private PayWayEnum(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

    /**
     * A code with no case, such as 3 or 99, returns null rather than PAYWAY_UNKNOWN, so an
     * unlisted code and code 0 stay distinguishable.
     */
    public static PayWayEnum findByValue(int value)
    {
        switch (value) {
        case 0:
            return PAYWAY_UNKNOWN;
        case 1:
            return PAYWAY_WE_CHAT;
        case 2:
            return PAYWAY_ALIPAY;
        case 100:
            return PAYWAY_APPLE_IAP;
        default:
            return null;
        }
    }
}
