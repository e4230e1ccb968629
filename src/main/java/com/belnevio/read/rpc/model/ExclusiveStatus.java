/*
 * Maps a two-state flag, NO as 0 and YES as 1, between enum constants and ints; Gson uses the same
 * numbers as text.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum ExclusiveStatus {
    // 非专有
    @SerializedName("0") NO(0),
    // 专有
    @SerializedName("1") YES(1);

    ExclusiveStatus(int value)
    {
        this.value = value;
    }

    /**
     * Any other value, such as 2 or -1, returns null, not NO.
     */
    public static ExclusiveStatus findByValue(int value)
    {
        switch (value)
        {
            case 0: return NO;
            case 1: return YES;

				}
        return null;
    }

    public int getValue() { return value; }
    private final int value; }
