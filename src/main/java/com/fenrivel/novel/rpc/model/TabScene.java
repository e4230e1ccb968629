/*
 * Enum of tab scene codes from -1 to 3. Gson uses the quoted code on each constant, and
 * findByValue resolves an int code to its constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

/**
 * 用于Novel相关接口上的通用场景区分
 * 此处主要为了区分是来自小说Tab还是漫画Tab或不知来自哪里。
 */
public enum TabScene {
    @SerializedName("-1")
    Unkown(-1),
    @SerializedName("0")
    Novel(0),
    @SerializedName("1")
    Comic(1),
    @SerializedName("2")
    BottomCategory(2),
    @SerializedName("3")
    ShortPlay(3),
    ;

    public final int value;

    TabScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static TabScene findByValue(int value) {
        switch (value) {
            // -1 maps to the Unkown constant, while codes outside -1 to 3 fall to default and
            // return null, so callers may need to handle both.
            case -1: return Unkown;
            case 0: return Novel;
            case 1: return Comic;
            case 2: return BottomCategory;
            case 3: return ShortPlay;
            default: return null;
        }
    }
}
