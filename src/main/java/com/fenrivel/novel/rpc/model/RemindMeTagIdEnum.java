/*
 * Only the unknown tag is defined. Gson writes it as "0", and getValue returns its number, 0.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Id of a remind-me tag.
 */
@RpcKeep
public enum RemindMeTagIdEnum {
    @SerializedName("0")
    RemindMeTagIdEnum_UNKNOWN(0);

    private final int value;

    RemindMeTagIdEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
