/*
 * Gson reads and writes each gender as the quoted number in its @SerializedName, such as "-1" for
 * UNKNOWN. getValue returns that number as an int.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Reader gender sent with mall requests; values follow I18nNovelGender.
 */
@RpcKeep
public enum NovelGender {
    @SerializedName("-1")
    UNKNOWN(-1),
    @SerializedName("0")
    FEMALE(0),
    @SerializedName("1")
    MALE(1),
    /** Both: reads for women and for men. */
    @SerializedName("2")
    BOTH(2);

    private final int value;

    NovelGender(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
