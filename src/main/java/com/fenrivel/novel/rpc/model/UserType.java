/*
 * Two user kinds numbered 1 and 2; Gson maps each constant to the string in its annotation, and
 * findByValue and getValue convert between constant and int.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum UserType {
    @SerializedName("1")
    Common(1),
    @SerializedName("2")
    Author(2);

    private final int value;
    /**
     * Stores the declared number that getValue returns, e.g. 2 for Author.
     */
    private UserType(int value) {
        this.value = value;
    }

    /**
     * Values start at 1; both 0 and anything above 2 return null.
     */
    public static UserType findByValue(int value) { 
        switch (value) {
            case 1:
                return Common;
            case 2:
                return Author;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
