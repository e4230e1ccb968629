package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


/**
 * The values start at 1, so 0 has no constant.
 */
@RpcKeep
public enum I18nUserTagType {
    @SerializedName("1")
    Author(1),
    @SerializedName("2")
    TopAuthor(2);

    private final int value;

    private I18nUserTagType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Find the enum type by its integer value.
     *
     * @return null if the value is not found.
     */
    public static I18nUserTagType findByValue(int value) {
        // Any value other than 1 or 2 returns null, so callers must handle null.
        switch (value) {
            case 1:
                return Author;
            case 2:
                return TopAuthor;
            default:
                return null;
        }
    }
}
