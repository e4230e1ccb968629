/*
 * Two sub-tab kinds coded 0 and 1, with getValue for the code and findByValue for the reverse
 * lookup.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum CategorySubTabType {
    @SerializedName("0") BOOK_CATEGORY(0), // 书籍分类
    @SerializedName("1") GENDER(1); // 适计性别
    private final int value;

    private CategorySubTabType(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    /**
     * Any code other than 0 or 1, such as 2, returns null.
     */
    public static CategorySubTabType findByValue(int value) {
        switch (value) {
            case 0: return BOOK_CATEGORY;
            case 1: return GENDER;
            default: return null;
        }
    }
}
