/*
 * Names three read modes numbered 0 to 2; Gson writes each constant as the quoted digit in its
 * annotation, while findByValue and getValue convert between a constant and its plain int.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum UserReadMode {
    @SerializedName("0")
    NOSET(0),
    @SerializedName("1")
    TEENAGER(1),
    @SerializedName("2")
    ADULT(2);

    private final int value;
    /**
     * Each constant stores its number once here, so getValue needs no switch, but findByValue
     * repeats the numbers.
     */
    private UserReadMode(int value) {
        this.value = value;
    }

    /**
     * NOSET is the constant for 0; null means a number outside 0 to 2, not an unset mode.
     */
    public static UserReadMode findByValue(int value) { 
        switch (value) {
            case 0:
                return NOSET;
            case 1:
                return TEENAGER;
            case 2:
                return ADULT;
            default:
                return null;
        }
    }

    /**
     * For example TEENAGER returns 1, and findByValue(1) gives TEENAGER back.
     */
    public int getValue() {
        return value;
    }
}
