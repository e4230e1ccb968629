package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


/**
 * The integer values start at 1, so 0 has no constant.
 */
@RpcKeep
public enum HomeUserStatus {
    @SerializedName("1") Normal(1),
    /**
     * The constant names are part of the enum's identity. Renaming Cancle or Notexist changes
     * name() and valueOf().
     */
    @SerializedName("2") Cancle(2),
    @SerializedName("3") Notexist(3);

    private final int value;

    private HomeUserStatus(int value) {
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
    public static HomeUserStatus findByValue(int value) {
        // Any value other than 1 to 3 yields null, so callers must handle null.
        switch (value) {
            case 1:
                return Normal;
            case 2:
                return Cancle;
            case 3:
                return Notexist;
            default:
                return null;
        }
    }
}
