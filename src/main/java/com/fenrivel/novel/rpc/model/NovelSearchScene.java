/*
 * Enumerates eleven search scene ids, from Unknown at 0 to MatchPassword at 10, each tied to an
 * int code and to an equal SerializedName string for Gson. findByValue turns a code into its
 * constant and getValue does the reverse.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum NovelSearchScene {
    /**
     * unknown
     */
    @SerializedName("0")
    Unknown(0),
    /**
     * 确定性证据：分类词
     */
    @SerializedName("1")
    ExactlyMatchCategory(1),
    /**
     * 模糊性证据：分类词
     */
    @SerializedName("2")
    FuzzyMatchCategory(2),
    /**
     * 确定性证据：书籍名称
     */
    @SerializedName("3")
    ExactlyMatchBook(3),
    /**
     * 确定性证据：作者名称
     */
    @SerializedName("4")
    ExactlyMatchAuthor(4),
    /**
     * 默认展示兜底数据
     */
    @SerializedName("5")
    NoResultRetain(5),
    /**
     * 展示其他平台热搜榜场景
     */
    @SerializedName("6")
    TopQuery(6),
    /**
     * 无确定性证据，然后通过意图模型分类召回相似书籍
     */
    @SerializedName("7")
    MatchSimilarBook(7),
    /**
     * 匹配到包含指定前缀的书籍名，返回漫画
     */
    @SerializedName("8")
    MatchComics(8),
    /**
     * 匹配到站点遗漏推荐书籍
     */
    @SerializedName("9")
    MatchSiteMissBook(9),
    /**
     * 口令匹配场景
     */
    @SerializedName("10")
    MatchPassword(10),
    /**
     * The comma after the last constant is legal, and this semicolon ends the constant list so the
     * field and methods can follow; new constants go above it.
     */
    ;

    private final int value;

    private NovelSearchScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes 0 to 10 are contiguous, so findByValue(7) returns MatchSimilarBook and only values
     * outside that range, such as 11, give null. Unknown is a real constant at 0, distinct from
     * the null default.
     */
    public static NovelSearchScene findByValue(int value) {
        switch (value) {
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
}
