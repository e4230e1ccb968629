/*
 * Two-value enum with codes 1 and 2; there is no constant for 0.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum WarntoneType {
    @SerializedName("1")
    Static(1),
    @SerializedName("2")
    Dynamic(2);

    private final int value;

    WarntoneType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for 0 and for any code other than 1 or 2, so the zero default of an unset int
     * field does not map to a constant.
     */
    public static WarntoneType findByValue(int value) {
        switch (value) {
            case 1:
                return Static;
            case 2:
                return Dynamic;
            default:
                return null;
        }
    }
}
