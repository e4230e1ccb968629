/*
 * Maps query kinds to fixed integer codes. Gson reads and writes each constant as the string in
 * its SerializedName, such as "17" for Category. findByValue turns a plain int back into a
 * constant, and getValue gives the int out.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum QueryType {
    @SerializedName(value = "0")
    BookName(0),

    /**
     * Codes jump from 0 to 16, so 1 through 15 have no constant and findByValue returns null for
     * them.
     */
    @SerializedName(value = "16")
    AgeRange(16),

    /**
     * 类型
     */
    @SerializedName(value = "17")
    Category(17),

    /**
     * 是否完结
     */
    @SerializedName(value = "18")
    CreationStatus(18),

    /**
     * 搜索角色
     */
    @SerializedName(value = "20")
    RoleName(20),

    /**
     * 搜索近似书籍
     */
    @SerializedName(value = "21")
    SimilarBook(21),

    /**
     * 搜索漫画
     */
    @SerializedName(value = "24")
    Comics(24),

    /**
     * 搜索近似书籍
     */
    @SerializedName(value = "26")
    SimilarBookUnSet(26),

    /**
     * 搜索站内没有的书
     */
    @SerializedName(value = "29")
    SiteMissBook(29),

    /**
     * 密码
     */
    @SerializedName(value = "35")
    Password(35);

    private final int value;

    QueryType(int value) {
        this.value = value;
    }

    /**
     * Reverse lookup by switch that returns null for any number not listed; for example, 19 lies
     * between 18 and 20 and yields null, so callers must check the result.
     */
    public static QueryType findByValue(int value) {
        switch (value) {
            case 0:
                return BookName;
            case 16:
                return AgeRange;
            case 17:
                return Category;
            case 18:
                return CreationStatus;
            case 20:
                return RoleName;
            case 21:
                return SimilarBook;
            case 24:
                return Comics;
            case 26:
                return SimilarBookUnSet;
            case 29:
                return SiteMissBook;
            case 35:
                return Password;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
