/*
 * Gives the three ways a question can be answered. Each is tied to an int code from 1 to 3 by its
 * constructor and to the matching wire string.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


/**
 * Codes run from 1 to 3, and 0 is not defined.
 */
@RpcKeep
public enum QuestionSelectType
{
    @SerializedName("1")
    SINGLE(1),
    @SerializedName("2")
    MULTIPLE(2),
    @SerializedName("3")
    SCORING(3);

    /**
     * getValue returns this code, so findByValue(getValue()) returns the same constant for all
     * three.
     */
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
