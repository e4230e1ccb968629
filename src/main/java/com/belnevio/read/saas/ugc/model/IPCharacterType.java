/*
 * Three character roles with codes 0 to 2, where 0 marks an unknown role. Gson reads them from "0"
 * to "2", and findByValue maps raw ints.
 */
package com.belnevio.read.saas.ugc.model;

import com.google.gson.annotations.SerializedName;

public enum IPCharacterType {
    /**
     * 未知角色
     */
    @SerializedName("0")
    UnknownIPCharacterType(0),
    /**
     * 主角
     */
    @SerializedName("1")
    Protagonist(1),
    /**
     * 配角
     */
    @SerializedName("2")
    Supporting(2);

    private final int value;

    private IPCharacterType(int value) {
        this.value = value;
    }

    /**
     * Code 0 returns the unknown-role constant, but any code outside 0 to 2, such as 3, returns
     * null, so callers have two distinct "no role" outcomes to handle.
     */
    public static IPCharacterType findByValue(int value) {
        switch (value) {
            case 0:
                return UnknownIPCharacterType;
            case 1:
                return Protagonist;
            case 2:
                return Supporting;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
