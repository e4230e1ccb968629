/*
 * Names the search query kinds, each with an int code and an annotation string that Gson writes on
 * the wire. findByValue maps a code back to its constant. The codes are not contiguous, so
 * ordinal() matches the code only for BookName, and any lookup has to go through getValue or the
 * switch.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


/**
 * Codes are sparse: 0, then 16 to 18, 20, 21, 24, 26, 29 and 35.
 */
@RpcKeep
public enum QueryType
{
    @SerializedName("0")
    BookName(0),
    @SerializedName("16")
    AgeRange(16),
    @SerializedName("17")
    Category(17),
    @SerializedName("18")
    CreationStatus(18),
    @SerializedName("20")
    RoleName(20),
    @SerializedName("21")
    SimilarBook(21),
    @SerializedName("24")
    Comics(24),
    @SerializedName("26")
    SimilarBookUnSet(26),
    @SerializedName("29")
    SiteMissBook(29),
    @SerializedName("35")
    Password(35);

    /**
     * Kept apart from ordinal(). For example, Password has ordinal 9 but value 35, and AgeRange
     * has ordinal 1 but value 16.
     */
    private final int value;
    private QueryType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

    /**
     * A gap value such as 19 or 25 returns null. Every code added to the enum needs its own case
     * here as well.
     */
    public static QueryType findByValue(int value)
    {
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
}
