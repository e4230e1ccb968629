/*
 * Enum whose constants each carry an int code, with findByValue mapping a code back to a constant.
 * Gson writes each constant as the string in its annotation, such as "-1" or "7", rather than as
 * its Java name.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum AgeRange {
    /**
     * 不投
     */
    @SerializedName("-1")
    NoFilter(-1),
    /**
     * 未知
     */
    @SerializedName("0")
    Unknown(0),
    /**
     * 16~17岁
     */
    @SerializedName("1")
    Between_16_17(1),
    /**
     * 18~24岁
     */
    @SerializedName("2")
    Between_18_24(2),
    /**
     * 25~29岁
     */
    @SerializedName("3")
    Between_25_29(3),
    /**
     * 30~34岁
     */
    @SerializedName("4")
    Between_30_34(4),
    /**
     * 35~39岁
     */
    @SerializedName("5")
    Between_35_39(5),
    /**
     * 40~44岁
     */
    @SerializedName("6")
    Between_40_44(6),
    /**
     * 13~15岁
     */
    @SerializedName("7")
    Between_13_15(7),
    /**
     * 18岁及以上
     */
    @SerializedName("8")
    GreaterEqual_18(8),
    /**
     * 13岁及以下
     */
    @SerializedName("9")
    LessEqual_13(9);

    /**
     * Wire code for the constant, which differs from ordinal(): NoFilter has ordinal 0 but value
     * -1. Code that stores or compares ages must use getValue, not ordinal.
     */
    private final int value;

    private AgeRange(int value) {
        this.value = value;
    }

    /**
     * Get the integer value of this enum value.
     */
    public int getValue() {
        return value;
    }

    /**
     * Find the enum type by its integer value.
     * @return null if the value is not found.
     */
    public static AgeRange findByValue(int value) { 
        // Codes do not follow age order: 7 is 13–15 and 9 is 13 and under, both listed after
        // 40–44, so findByValue(7) returns Between_13_15.
        switch (value) {
            case -1:
                return NoFilter;
            case 0:
                return Unknown;
            case 1:
                return Between_16_17;
            case 2:
                return Between_18_24;
            case 3:
                return Between_25_29;
            case 4:
                return Between_30_34;
            case 5:
                return Between_35_39;
            case 6:
                return Between_40_44;
            case 7:
                return Between_13_15;
            case 8:
                return GreaterEqual_18;
            case 9:
                return LessEqual_13;
            default:
                // Any code outside -1..9, for example 10 or -2, returns null, so callers must
                // null-check before calling getValue.
                return null;
        }
    }
}
