/*
 * Three integer-coded question kinds, numbered 1 to 3. getValue gives the code and findByValue
 * resolves a code back to its constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum QuestionType
{
    @SerializedName("1")
    GLOBAL(1),
    @SerializedName("2")
    BOOK(2),
    @SerializedName("3")
    BOOK_DISLIKE(3);

    private final int value;
    private QuestionType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

    /**
     * findByValue(2) returns BOOK, while 0 or 4 return null because no case matches them.
     */
    public static QuestionType findByValue(int value)
    {
        switch (value) {
        case 1:
            return GLOBAL;
        case 2:
            return BOOK;
        case 3:
            return BOOK_DISLIKE;
        default:
            return null;
        }
    }
}
