package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

/**
 * Codes run from 1 to 3, and there is no 0 constant.
 */
@RpcKeep
public enum QuestionType
{
    @b("1")
    GLOBAL(1),
    @b("2")
    BOOK(2),
    @b("3")
    BOOK_DISLIKE(3);

    private final int value;
    private QuestionType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

    /**
     * An unmatched code returns null, so callers need a null check.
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
