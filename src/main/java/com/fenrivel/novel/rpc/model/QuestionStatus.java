/*
 * Two integer-coded question states, 1 and 2. They convert with getValue and findByValue, and Gson
 * maps them through their annotated strings.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum QuestionStatus
{
    @SerializedName("1")
    AVAILABLE(1),
    @SerializedName("2")
    UNAVAILABLE(2);

    private final int value;
    private QuestionStatus(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

    /**
     * Codes other than 1 and 2, including 0, return null.
     */
    public static QuestionStatus findByValue(int value)
    {
        switch (value) {
        case 1:
            return AVAILABLE;
        case 2:
            return UNAVAILABLE;
        default:
            return null;
        }
    }
}
