package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


/**
 * The constant System shadows java.lang.System inside this enum. Any code added here must write
 * java.lang.System in full.
 */
@RpcKeep
public enum IncomeFrom {
    @SerializedName("1")
    User(1),
    @SerializedName("2")
    System(2);

    private final int value;

    private IncomeFrom(int value) {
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
    public static IncomeFrom findByValue(int value) {
        // Only 1 and 2 are known. Anything else returns null.
        switch (value) {
            case 1:
                return User;
            case 2:
                return System;
            default:
                return null;
        }
    }
}
