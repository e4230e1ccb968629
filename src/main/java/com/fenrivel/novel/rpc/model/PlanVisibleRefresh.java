/*
 * Three integer-coded refresh modes, numbered 0 to 2. They convert with getValue and findByValue,
 * and Gson maps them through their annotated strings.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum PlanVisibleRefresh
{
    @SerializedName("0")
    NONE(0),
    @SerializedName("1")
    REFRESH(1),
    @SerializedName("2")
    LASTHASBOOKSHELF(2);

    private final int value;
    private PlanVisibleRefresh(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

    /**
     * Only 0, 1 and 2 resolve; any other code, including a negative one, returns null instead of
     * NONE.
     */
    public static PlanVisibleRefresh findByValue(int value)
    {
        switch (value) {
        case 0:
            return NONE;
        case 1:
            return REFRESH;
        case 2:
            return LASTHASBOOKSHELF;
        default:
            return null;
        }
    }
}
