/*
 * Content genre codes whose @SerializedName strings equal their int values; findByValue turns an
 * int back into a constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum I18nNovelGenre {
    @SerializedName(value = "0")
    NOVEL(0),
    @SerializedName(value = "1")
    COMIC(1),
    @SerializedName(value = "4")
    AUDIO(4);

    private final int value;

    private I18nNovelGenre(int value) {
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
    public static I18nNovelGenre findByValue(int value) {
        // The codes are not contiguous: only 0, 1 and 4 are mapped, so findByValue(2),
        // findByValue(3) and any other unlisted value return null.
        switch (value) {
            case 0:
                return NOVEL;
            case 1:
                return COMIC;
            case 4:
                return AUDIO;
            default:
                return null;
        }
    }
}
