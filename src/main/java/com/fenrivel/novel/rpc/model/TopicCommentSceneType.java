/*
 * Converts topic comment scenes to and from their wire ints: getValue reads the stored int, and
 * findByValue maps an int back through a switch.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


/**
 * Topic comment scene values from 1 to 3.
 */
@RpcKeep
public enum TopicCommentSceneType {
    /**
     * AuthorInteract has ordinal 0 but value 1, so code must use getValue and not ordinal() when
     * it sends the number.
     */
    @SerializedName("1")
    AuthorInteract(1),
    @SerializedName("2")
    CompletedReferral(2),
    @SerializedName("3")
    AuthorSpeak(3);

    private final int value;

    private TopicCommentSceneType(int value) {
        this.value = value;
    }

    /**
     * Values outside 1 to 3 return null.
     */
    public static TopicCommentSceneType findByValue(int value) {
        // findByValue(0) returns null because no scene uses 0, and callers need to handle that
        // null.
        switch (value) {
            case 1:
                return AuthorInteract;
            case 2:
                return CompletedReferral;
            case 3:
                return AuthorSpeak;
            default:
                return null;
        }
    }

    /**
     * Returns the constructor value, for example 3 for AuthorSpeak.
     */
    public int getValue() {
        return this.value;
    }
}
