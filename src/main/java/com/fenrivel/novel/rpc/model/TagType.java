/*
 * Maps tag categories to the ints 1 to 3 and back: getValue gives a constant's int, and
 * findByValue turns an int into its constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


/**
 * Tag category values from 1 to 3.
 */
@RpcKeep
public enum TagType {
    /**
     * Gson writes the SerializedName string, so General goes on the wire as "1" and not as its
     * name.
     */
    @SerializedName("1")
    General(1),
    @SerializedName("2")
    Category(2),
    @SerializedName("3")
    Gender(3);

    private final int value;

    private TagType(int value) {
        this.value = value;
    }

    /**
     * Values outside 1 to 3 return null.
     */
    public static TagType findByValue(int value) {
        switch (value) {
            case 1:
                return General;
            case 2:
                return Category;
            case 3:
                return Gender;
            default:
                return null;
        }
    }

    /**
     * For each of the three constants, findByValue(getValue()) returns that same constant.
     */
    public int getValue() {
        return this.value;
    }
}
