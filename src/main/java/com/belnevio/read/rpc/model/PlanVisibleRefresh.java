/*
 * Maps refresh-plan codes 0 to 2 to constants whose Gson names match their values. findByValue
 * returns null for any other code, so NONE (0) stays distinct from an unknown code.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PlanVisibleRefresh {
    //不刷新
    @SerializedName("0")		NONE(0),

    //无条件刷新
    @SerializedName("1")		REFRESH(1),

    //判断上次是否有书架
    @SerializedName("2")		LASTHASBOOKSHELF(2),

    ;

    PlanVisibleRefresh(int value) {
        this.value = value;
    }

    private final int value;

    public int getValue() {
        return value;
    }

    public static PlanVisibleRefresh findByValue(int value) {
        switch (value) {
            case 0:
                return NONE;

            case 1:
                return REFRESH;

            case 2:
                return LASTHASBOOKSHELF;
        }
        return null;
    }

}
