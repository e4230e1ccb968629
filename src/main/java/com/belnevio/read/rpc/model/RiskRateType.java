/*
 * Enumerates seven rating codes from -1 to 5. The SerializedName strings carry the same numbers
 * that Gson reads and writes, and findByValue maps an int back to its constant.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum RiskRateType {
    /**
     * The only negative code. Its ordinal is 0, so for every constant here ordinal() is getValue()
     * plus one.
     */
    @SerializedName(value = "-1")
    NotSafe(-1),

    @SerializedName(value = "0")
    WaitRetrace(0),

    @SerializedName(value = "1")
    PreSafe(1),

    @SerializedName(value = "2")
    AllSafe(2),

    @SerializedName(value = "3")
    PositiveEnergy(3),

    @SerializedName(value = "4")
    NotSignSafe(4),

    @SerializedName(value = "5")
    WorstQuility(5);

    private final int value;

    RiskRateType(int value) {
        this.value = value;
    }

    /**
     * Codes run without gaps from -1 to 5, so any int outside that range, such as 6 or -2, returns
     * null.
     */
    public static RiskRateType findByValue(int value) {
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

    public int getValue() {
        return this.value;
    }
}
