/*
 * Four scene codes from 0 to 3. Gson uses the SerializedName strings, findByValue maps an int back
 * to its constant, and getValue returns the stored int.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum Scene {
    @SerializedName(value = "0")
    Common(0),

    @SerializedName(value = "1")
    NewUserMode(1),

    @SerializedName(value = "2")
    Child(2),

    @SerializedName(value = "3")
    DeviceIdGenerator(3);

    /**
     * Here it equals the ordinal, but lookups go through this field, not ordinal().
     */
    private final int value;

    Scene(int value) {
        this.value = value;
    }

    /**
     * For example, findByValue(2) returns Child, while 4 or -1 return null.
     */
    public static Scene findByValue(int value) {
        switch (value) {
            case 0:
                return Common;
            case 1:
                return NewUserMode;
            case 2:
                return Child;
            case 3:
                return DeviceIdGenerator;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
