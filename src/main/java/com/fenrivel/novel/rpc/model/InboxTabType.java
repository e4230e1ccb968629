/*
 * Inbox tab codes 1 to 3. Each @SerializedName string matches the int returned by getValue, and
 * findByValue maps an int back to a tab.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum InboxTabType {
    @SerializedName("1")
    CommentReply(1),
    @SerializedName("2")
    CommentDigg(2),
    @SerializedName("3")
    Follow(3);

    private final int value;

    private InboxTabType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Find the enum type by its integer value.
     *
     * @return null if the value is not found.
     */
    public static InboxTabType findByValue(int value) {
        // Any value other than 1, 2 or 3, including 0, returns null.
        switch (value) {
            case 1:
                return CommentReply;
            case 2:
                return CommentDigg;
            case 3:
                return Follow;
            default:
                return null;
        }
    }
}
