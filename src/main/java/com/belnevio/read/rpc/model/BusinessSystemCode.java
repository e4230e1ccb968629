/*
 * Enum of system codes from 100 to 108 plus 200, with findByValue mapping an int back to its
 * constant.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum BusinessSystemCode {

    /**
     * Gson writes this constant as the string "100", not as its name.
     */
    @SerializedName("100")
    NOVEL_FM_BOOKAPI(100),

    @SerializedName("101")
    NOVEL_FM_USERAPI(101),

    @SerializedName("102")
    NOVEL_FM_PLAYERAPI(102),

    @SerializedName("103")
    NOVEL_FM_BOOKMALLAPI(103),

    @SerializedName("104")
    NOVEL_FM_PGC_RESOURCE_AUTHORIZATION_API(104),

    @SerializedName("105")
    I18N_NOVEL_BOOKMALLAPI(105),

    @SerializedName("106")
    NOVELSALE_DISTRIBUTORAPI(106),

    @SerializedName("107")
    NOVEL_TRADE_SYSTEM_CODE(107),

    @SerializedName("108")
    NOVEL_FM_UGCAPI(108),

    /**
     * The only code outside 100..108. Values 109 through 199 match no constant.
     */
    @SerializedName("200")
    NOVEL_PGC_RESOURCE_AUTHORIZATION(200);

    private final int value;

    private BusinessSystemCode(int value) {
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
    public static BusinessSystemCode findByValue(int value) { 
        // Each listed code maps to one constant. For example, 105 returns I18N_NOVEL_BOOKMALLAPI
        // and 150 falls through to default.
        switch (value) {
            case 100:
                return NOVEL_FM_BOOKAPI;
            case 101:
                return NOVEL_FM_USERAPI;
            case 102:
                return NOVEL_FM_PLAYERAPI;
            case 103:
                return NOVEL_FM_BOOKMALLAPI;
            case 104:
                return NOVEL_FM_PGC_RESOURCE_AUTHORIZATION_API;
            case 105:
                return I18N_NOVEL_BOOKMALLAPI;
            case 106:
                return NOVELSALE_DISTRIBUTORAPI;
            case 107:
                return NOVEL_TRADE_SYSTEM_CODE;
            case 108:
                return NOVEL_FM_UGCAPI;
            case 200:
                return NOVEL_PGC_RESOURCE_AUTHORIZATION;
            default:
                // Unknown codes give null, so callers must null-check before calling getValue.
                return null;
        }
    }
}
