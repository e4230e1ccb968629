/*
 * Six cell content types coded 0 to 5, mapped to JSON digit strings through @SerializedName and
 * back from numbers through findByValue.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum CellType {
    // --- 内容类型：0 未知、1 继续阅读、2 新人必读、3 热门精选、4 排行 ---
    @SerializedName("0") UNKNOW(0),
    @SerializedName("1") CONTINUE_READING(1),
    @SerializedName("2") NEWCOMERS(2),
    @SerializedName("3") TOPPICKS(3),
    @SerializedName("4") RANKLIST(4),
    // The category cell of the search front page.
    @SerializedName("5") SEARCH_FRONT_CATEGORY(5);

    private final int value;

    private CellType(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    /**
     * Code 0 returns UNKNOW as a real constant, while a code outside 0 to 5, such as 6, returns
     * null, so callers must handle these two cases separately.
     */
    public static CellType findByValue(int value) {
        switch (value) {
            case 0: return UNKNOW;
            case 1: return CONTINUE_READING;
            case 2: return NEWCOMERS;
            case 3: return TOPPICKS;
            case 4: return RANKLIST;
            case 5: return SEARCH_FRONT_CATEGORY;
            default: return null;
        }
    }
}
