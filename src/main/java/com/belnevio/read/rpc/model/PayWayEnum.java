/*
 * Maps the payment-way codes 0, 1, 2 and 100 to constants whose Gson names match those values.
 * findByValue returns null for any other code, while 0 maps to PAYWAY_UNKNOWN rather than to null.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PayWayEnum {
    //未知
    @SerializedName("0")		PAYWAY_UNKNOWN(0),

    @SerializedName("1")		PAYWAY_WE_CHAT(1), //微信支付

    @SerializedName("2")		PAYWAY_ALIPAY(2), //支付宝支付

    /**
     * The jump from 2 to 100 is part of the wire format. findByValue has an explicit case for 100,
     * so codes 3 through 99 return null.
     */
    @SerializedName("100")		PAYWAY_APPLE_IAP(100), //apple支付

    ;

    PayWayEnum(int value) {
        this.value = value;
    }

    private final int value;

    public int getValue() {
        return value;
    }

    public static PayWayEnum findByValue(int value) {
        switch (value) {
            case 0:
                return PAYWAY_UNKNOWN;

            case 1:
                return PAYWAY_WE_CHAT;

            case 2:
                return PAYWAY_ALIPAY;

            case 100:
                return PAYWAY_APPLE_IAP;
        }
        return null;
    }

}
