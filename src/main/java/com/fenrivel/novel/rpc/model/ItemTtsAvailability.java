/*
 * Gson maps each constant to and from the JSON strings "0" and "1" through @SerializedName, and
 * getValue returns that same number as an int.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/** Whether one item (chapter) can be listened to. */
@RpcKeep
public enum ItemTtsAvailability {
    @SerializedName("0")
    Available(0),
    @SerializedName("1")
    NoTtsData(1);

    private final int value;

    ItemTtsAvailability(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
