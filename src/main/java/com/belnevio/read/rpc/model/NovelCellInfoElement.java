/*
 * Lists seventeen constants with codes 0 through 16 in declaration order, and each code is also
 * spelled out as the constant's Gson SerializedName text. getValue yields the int code, and
 * findByValue reverses it through a switch, so the two must stay in step. A new constant needs
 * both a SerializedName and its own case.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum NovelCellInfoElement {
    @SerializedName("0")
    ABSTRACT(0),
    @SerializedName("1")
    AUTHOR(1),
    @SerializedName("2")
    CATEGORY(2),
    @SerializedName("3")
    CREATION_STATUS(3),
    @SerializedName("4")
    SUBSCRIBER(4),
    @SerializedName("5")
    RECOMMEND(5),
    @SerializedName("6")
    HOT(6),
    @SerializedName("7")
    UNREAD_CHAPTER_NUM(7),
    @SerializedName("8")
    NEW_UPDATE(8),
    @SerializedName("9")
    READ_CHAPTER_NUM(9),
    @SerializedName("10")
    SCORE(10),
    @SerializedName("11")
    RANK(11),
    @SerializedName("12")
    RANK_CHANGE(12),
    @SerializedName("13")
    CANDIDATE_CATEGORY(13),
    @SerializedName("14")
    TOTAL_CHAPTER_NUM(14),
    @SerializedName("15")
    READ_PROGRESS(15),
    @SerializedName("16")
    VEDIO_PLAY_NUM(16);

    /**
     * Fixed at construction from the constant's argument. Here it equals ordinal(), but nothing in
     * this enum relies on that.
     */
    private final int value;

    private NovelCellInfoElement(int value) {
        this.value = value;
    }

    /**
     * Returns null for anything outside 0 to 16, such as 17 or -1, so callers must check before
     * use. For example, findByValue(7) gives UNREAD_CHAPTER_NUM.
     */
    public static NovelCellInfoElement findByValue(int value) {
        switch(value) {
        case 0:
            return ABSTRACT;
        case 1:
            return AUTHOR;
        case 2:
            return CATEGORY;
        case 3:
            return CREATION_STATUS;
        case 4:
            return SUBSCRIBER;
        case 5:
            return RECOMMEND;
        case 6:
            return HOT;
        case 7:
            return UNREAD_CHAPTER_NUM;
        case 8:
            return NEW_UPDATE;
        case 9:
            return READ_CHAPTER_NUM;
        case 10:
            return SCORE;
        case 11:
            return RANK;
        case 12:
            return RANK_CHANGE;
        case 13:
            return CANDIDATE_CATEGORY;
        case 14:
            return TOTAL_CHAPTER_NUM;
        case 15:
            return READ_PROGRESS;
        case 16:
            return VEDIO_PLAY_NUM;
        default:
            return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
