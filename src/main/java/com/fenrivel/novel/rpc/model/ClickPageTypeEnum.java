/*
 * Enum of click targets; Gson reads and writes each constant by its numeric string, and getValue
 * gives the same number to code.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;

/**
 * What a click on a remind-me card opens; Schema means clickPageValue is a schema to open.
 */
@RpcKeep
public enum ClickPageTypeEnum {
    @SerializedName("0")
    ClickPageTypeEnum_None(0),
    @SerializedName("1")
    Schema(1);

    private final int value;

    ClickPageTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
