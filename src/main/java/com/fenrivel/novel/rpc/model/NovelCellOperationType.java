/*
 * Enum of cell operation codes 0 to 2, read and written by Gson as quoted numbers and resolved
 * from an int by findByValue.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

/**
 * 小说相关类型的 item cell 操作类型
 */


public enum NovelCellOperationType {
    @SerializedName("0")
    NONE(0),

    @SerializedName("1")
    MORE(1),

    @SerializedName("2")
    REFRESH(2),
    ;

    public final int value;

    NovelCellOperationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static NovelCellOperationType findByValue(int value) {
        switch(value) {
            case 0: return NONE;
            case 1: return MORE;
            case 2: return REFRESH;
            // Any other code returns null, which is distinct from NONE at code 0.
            default: return null;
        }
    }
}
