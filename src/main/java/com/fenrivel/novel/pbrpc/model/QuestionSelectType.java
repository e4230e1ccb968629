package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

/**
 * Codes run from 1 to 3, and 0 is not defined.
 */
@RpcKeep
public enum QuestionSelectType
{
    @b("1")
    SINGLE(1),
    @b("2")
    MULTIPLE(2),
    @b("3")
    SCORING(3);

    private final int value;
    private QuestionSelectType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

    /**
     * Returns null for codes outside 1 to 3.
     */
    public static QuestionSelectType findByValue(int value)
    {
        switch (value) {
        case 1:
            return SINGLE;
        case 2:
            return MULTIPLE;
        case 3:
            return SCORING;
        default:
            return null;
        }
    }
}
