/*
 * Gender codes exchanged with the server. Each constant's @SerializedName string equals its int
 * value, so Gson reads and writes the number as a string, and findByValue maps a plain int back to
 * the constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum I18nNovelGender {
    @SerializedName("-1")
    UNKNOWN(-1),
    @SerializedName("0")
    FEMALE(0),
    @SerializedName("1")
    MALE(1),
    @SerializedName("2")
    GENERAL(2);

    private final int value;

    private I18nNovelGender(int value) {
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
    public static I18nNovelGender findByValue(int value) {
        // Any int outside -1 to 2, such as 3, falls to default and yields null, so callers must
        // null-check the result.
        switch (value) {
            case -1:
                return UNKNOWN;
            case 0:
                return FEMALE;
            case 1:
                return MALE;
            case 2:
                return GENERAL;
            default:
                return null;
        }
    }
}
