/*
 * Seven integer-coded risk ratings running from -1 to 5. They convert with getValue and
 * findByValue, and Gson maps them through their annotated strings. Unlike the other enums here,
 * these constants use mixed-case names.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum RiskRateType
{
    /**
     * The annotated string keeps the minus sign, so Gson reads and writes this constant as "-1".
     */
    @SerializedName("-1")
    NotSafe(-1),
    @SerializedName("0")
    WaitRetrace(0),
    @SerializedName("1")
    PreSafe(1),
    @SerializedName("2")
    AllSafe(2),
    @SerializedName("3")
    PositiveEnergy(3),
    @SerializedName("4")
    NotSignSafe(4),
    @SerializedName("5")
    WorstQuility(5);

    private final int value;
    private RiskRateType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

    /**
     * The switch covers -1 through 5 without gaps, so findByValue(6) or findByValue(-2) returns
     * null.
     */
    public static RiskRateType findByValue(int value)
    {
        switch (value) {
        case -1:
            return NotSafe;
        case 0:
            return WaitRetrace;
        case 1:
            return PreSafe;
        case 2:
            return AllSafe;
        case 3:
            return PositiveEnergy;
        case 4:
            return NotSignSafe;
        case 5:
            return WorstQuility;
        default:
            return null;
        }
    }
}
