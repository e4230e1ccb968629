/*
 * Lists the comment service ids with codes 2, 3, 4, 106, 113 and 114. Gson maps each constant to
 * the string form of its code through @SerializedName, and findByValue maps a raw int back to its
 * constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum NovelCommentServiceId {
    @SerializedName("2")
    BookCommentServiceId(2),
    @SerializedName("3")
    FakeBookCommentServiceId(3),
    @SerializedName("4")
    NewItemCommentServiceId(4),
    @SerializedName("106")
    TopicCommentServiceId(106),
    @SerializedName("113")
    PostCommentServiceId(113),
    @SerializedName("114")
    BookCircleCommentServiceId(114);

    private final int value;

    NovelCommentServiceId(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static NovelCommentServiceId findByValue(int value) {
        switch (value) {
            case 2:
                return BookCommentServiceId;

            case 3:
                return FakeBookCommentServiceId;

            case 4:
                return NewItemCommentServiceId;

            case 106:
                return TopicCommentServiceId;

            case 113:
                return PostCommentServiceId;

            case 114:
                return BookCircleCommentServiceId;

            default:
                return null;
        }
    }
}
