package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


/**
 * Here the values start at 0 and match ordinal(), unlike most enums in this package, which start
 * at 1.
 */
@RpcKeep
public enum I18nTabType {
    @SerializedName("0")
    Bookmall(0),
    @SerializedName("1")
    BottomCategory(1);

    private final int value;

    I18nTabType(int value) {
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
    public static I18nTabType findByValue(int value) {
        // Any value other than 0 or 1 returns null.
        switch (value) {
            case 0:
                return I18nTabType.Bookmall;
            case 1:
                return I18nTabType.BottomCategory;
            default:
                return null;
        }
    }
}
