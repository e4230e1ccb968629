/*
 * Names five scene ids with the codes 1 to 5; getValue and findByValue convert between a constant
 * and its code, and Gson uses the matching SerializedName strings.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


/**
 * 场景id
 */
@RpcKeep
public enum NovelScene {
    /**
     * 书籍详情页
     */
    @SerializedName("1")
    DETAIL(1),
    /**
     * 分享页
     */
    @SerializedName("2")
    SHARE(2),
    /**
     * 书架页
     */
    @SerializedName("3")
    BOOKSHELF(3),
    /**
     * 阅读器
     */
    @SerializedName("4")
    READER(4),
    /**
     * 搜索结果页
     */
    @SerializedName("5")
    SEARCH(5);

    private final int value;

    private NovelScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * There is no code 0, so findByValue(0) returns null. Case 1 names the type explicitly, which
     * resolves to the same constant as an unqualified DETAIL.
     */
    public static NovelScene findByValue(int value) {
        switch (value) {
            case 1:
                return NovelScene.DETAIL;
            case 2:
                return SHARE;
            case 3:
                return BOOKSHELF;
            case 4:
                return READER;
            case 5:
                return SEARCH;
            default:
                return null;
        }
    }
}
