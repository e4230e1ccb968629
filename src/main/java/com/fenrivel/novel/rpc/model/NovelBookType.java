/*
 * Names the book types with codes 0, 1, 5 and 10. Gson reads and writes each constant by its
 * @SerializedName string, so the type appears in JSON as the quoted text "5" rather than the
 * number; findByValue resolves a raw int.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum NovelBookType {
    @SerializedName("0")
    READ(0),
    @SerializedName("1")
    LISTEN(1),
    @SerializedName("5")
    Comic(5),
    @SerializedName("10")
    Offsite(10);

    private final int value;

    NovelBookType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static NovelBookType findByValue(int value) {
        switch (value) {
            case 0:
                return READ;

            case 1:
                return LISTEN;

            case 5:
                return Comic;

            case 10:
                return Offsite;

            // Codes in the gaps, such as 2 or 6, return null.
            default:
                return null;
        }
    }
}
