/*
 * Inbox item kinds coded 1 to 11. They cover replies and diggs on item comments at one or two
 * levels, replies to posts and to their comments, diggs on posts and on their comments, and user
 * follows. Each @SerializedName string equals the int value, so Gson and findByValue resolve the
 * same number to the same constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum InboxContentType {
    @SerializedName("1")
    ItemOneLevelCommentReply(1),
    @SerializedName("2")
    ItemTwoLevelCommentReply(2),
    @SerializedName("3")
    ItemOneLevelCommentDigg(3),
    @SerializedName("4")
    ItemTwoLevelCommentDigg(4),
    @SerializedName("5")
    PostReply(5),
    @SerializedName("6")
    PostOneLevelCommentReply(6),
    @SerializedName("7")
    PostTwoLevelCommentReply(7),
    @SerializedName("8")
    PostDigg(8),
    @SerializedName("9")
    PostOneLevelCommentDigg(9),
    @SerializedName("10")
    PostTwoLevelCommentDigg(10),
    @SerializedName("11")
    UserFollow(11);

    private final int value;

    private InboxContentType(int value) {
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
    public static InboxContentType findByValue(int value) {
        // The codes run without gaps from 1 to 11, so 0, negative values and anything above 11
        // return null. For example, findByValue(8) gives PostDigg and findByValue(12) gives null.
        switch (value) {
            case 1:
                return ItemOneLevelCommentReply;
            case 2:
                return ItemTwoLevelCommentReply;
            case 3:
                return ItemOneLevelCommentDigg;
            case 4:
                return ItemTwoLevelCommentDigg;
            case 5:
                return PostReply;
            case 6:
                return PostOneLevelCommentReply;
            case 7:
                return PostTwoLevelCommentReply;
            case 8:
                return PostDigg;
            case 9:
                return PostOneLevelCommentDigg;
            case 10:
                return PostTwoLevelCommentDigg;
            case 11:
                return UserFollow;
            default:
                return null;
        }
    }
}
