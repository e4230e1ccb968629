package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

/**
 * There are only two states, and codes other than 1 or 2 have no meaning here.
 */
@RpcKeep
public enum QuestionStatus
{
    @b("1")
    AVAILABLE(1),
    @b("2")
    UNAVAILABLE(2);

    private final int value;
    private QuestionStatus(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

    /**
     * Returns null for 0 and for any other unlisted code.
     */
    public static QuestionStatus findByValue(int value)
    {
        switch (value) {
        case 1:
            return AVAILABLE;
        case 2:
            return UNAVAILABLE;
        default:
            return null;
        }
    }
}
