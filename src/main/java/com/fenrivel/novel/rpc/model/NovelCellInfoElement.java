/*
 * Enum of the elements a novel or album cell can display, coded 0 to 9 with no gaps. Gson uses the
 * quoted code on each constant, and findByValue maps an int code back.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

/**
 * 小说相关类型的 item cell 展示配置类型
 * 包括小说、专辑等
 */


public enum NovelCellInfoElement {

    @SerializedName("0")
    ABSTRACT(0), // 简介

    @SerializedName("1")
    AUTHOR(1),  //作者

    @SerializedName("2")
    CATEGORY(2), // 分类

    @SerializedName("3")
    CREATION_STATUS(3), // 连载 or 完结

    @SerializedName("4")
    SUBSCRIBER(4), // 订阅数

    @SerializedName("5")
    RECOMMEND(5), // 推荐

    @SerializedName("6")
    HOT(6), // 热度值

    @SerializedName("7")
    UNREAD_CHAPTER_NUM(7), // 未读章节数量 书架

    @SerializedName("8")
    NEW_UPDATE(8), // 最新更新 书架

    @SerializedName("9")
    READ_CHAPTER_NUM(9), // 已读章节数量 历史阅读记录
    ;

    /**
     * Wire code for the element. It is set explicitly rather than taken from the ordinal, so
     * reordering the constants does not change it.
     */
    public final int value;

    private NovelCellInfoElement(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static NovelCellInfoElement findByValue(int value) {
        switch(value) {
            case 0: return ABSTRACT;
            case 1: return AUTHOR;
            case 2: return CATEGORY;
            case 3: return CREATION_STATUS;
            case 4: return SUBSCRIBER;
            case 5: return RECOMMEND;
            case 6: return HOT;
            case 7: return UNREAD_CHAPTER_NUM;
            case 8: return NEW_UPDATE;
            case 9: return READ_CHAPTER_NUM;
            // Codes outside 0 to 9, including negatives, return null.
            default: return null;
        }
    }
}
