/*
 * Lists the cell info elements sent over RPC, each with an int code from 0 to 13 that also equals
 * its ordinal and matches its @b string. findByValue maps a code back to its constant.
 */
package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

@RpcKeep
public enum NovelCellInfoElement {
    @b("0")
    ABSTRACT(0),
    @b("1")
    AUTHOR(1),
    @b("2")
    CATEGORY(2),
    @b("3")
    CREATION_STATUS(3),
    @b("4")
    SUBSCRIBER(4),
    @b("5")
    RECOMMEND(5),
    @b("6")
    HOT(6),
    @b("7")
    UNREAD_CHAPTER_NUM(7),
    @b("8")
    NEW_UPDATE(8),
    @b("9")
    READ_CHAPTER_NUM(9),
    @b("10")
    SCORE(10),
    @b("11")
    RANK(11),
    @b("12")
    RANK_CHANGE(12),
    @b("13")
    CANDIDATE_CATEGORY(13);

    private final int value;

    NovelCellInfoElement(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Uses an explicit switch, so a constant added to the list also needs its own case here. Any
     * code outside 0 to 13, such as 14 or -1, returns null.
     */
    public static NovelCellInfoElement findByValue(int value) {
        switch (value) {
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

            default:
                return null;
        }
    }
}
