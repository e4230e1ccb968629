/*
 * Enum of comment flags with a single constant, which Gson parses from the string "1" and
 * findByValue looks up from an int.
 */
package com.belnevio.read.saas.ugc.model;

import com.google.gson.annotations.SerializedName;

public enum CommentFlag {
    /**
     * 优质评论
     */
    @SerializedName("1")
    QUALITY_COMMENT(1);

    private final int value;

    private CommentFlag(int value) {
        this.value = value;
    }

    /**
     * Only 1 maps to a constant; 0 and every other value return null.
     */
    public static CommentFlag findByValue(int value) {
        switch (value) {
            case 1:
                return QUALITY_COMMENT;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
