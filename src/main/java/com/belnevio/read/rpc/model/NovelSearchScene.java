/*
 * Maps eleven constants to the contiguous codes 0 through 10, and each code is also the constant's
 * Gson SerializedName text, so here ordinal() and getValue happen to agree. getValue returns the
 * code and findByValue turns a code back into a constant.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum NovelSearchScene {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    ExactlyMatchCategory(1),
    @SerializedName("2")
    FuzzyMatchCategory(2),
    @SerializedName("3")
    ExactlyMatchBook(3),
    @SerializedName("4")
    ExactlyMatchAuthor(4),
    @SerializedName("5")
    NoResultRetain(5),
    @SerializedName("6")
    TopQuery(6),
    @SerializedName("7")
    MatchSimilarBook(7),
    @SerializedName("8")
    MatchComics(8),
    @SerializedName("9")
    MatchSiteMissBook(9),
    @SerializedName("10")
    MatchPassword(10);

    private final int value;

    private NovelSearchScene(int value) {
        this.value = value;
    }

    /**
     * Unknown is a real constant for code 0, distinct from the null this returns for codes outside
     * 0 to 10, such as 11 or -1. Callers that want to treat null as Unknown must do so themselves.
     */
    public static NovelSearchScene findByValue(int value) {
        switch(value) {
        case 0:
            return Unknown;
        case 1:
            return ExactlyMatchCategory;
        case 2:
            return FuzzyMatchCategory;
        case 3:
            return ExactlyMatchBook;
        case 4:
            return ExactlyMatchAuthor;
        case 5:
            return NoResultRetain;
        case 6:
            return TopQuery;
        case 7:
            return MatchSimilarBook;
        case 8:
            return MatchComics;
        case 9:
            return MatchSiteMissBook;
        case 10:
            return MatchPassword;
        default:
            return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
