/*
 * Enum whose constants travel in JSON as numeric strings through SerializedName, while findByValue
 * maps the same numbers back from plain ints by scanning values().
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/** The page an attributed install opens at its first launch: a popup, a book list, a detail page or the reader. */
@RpcKeep
public enum ColdStartType {
    @SerializedName("1") PopUps(1),
    @SerializedName("2") BookList(2),
    @SerializedName("3") Detail(3),
    @SerializedName("4") Reader(4);

    /**
     * The number shared by the JSON name and findByValue.
     */
    private final int value;

    ColdStartType(int value) {
        this.value = value;
    }

    /** Unknown numbers return null. */
    public static ColdStartType findByValue(int value) {
        for (ColdStartType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
