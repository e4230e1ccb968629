/*
 * Four reader forum entry types with codes 1 to 4. Gson reads them from "1" to "4", and
 * findByValue looks them up from ints.
 */
package com.belnevio.read.saas.ugc.model;

import com.google.gson.annotations.SerializedName;

public enum ReaderForumEntryType {
    @SerializedName("1")
    OprBarForum(1),
    @SerializedName("2")
    OprBarPost(2),
    @SerializedName("3")
    OprBarRole(3),
    @SerializedName("4")
    ItemCommentRightForum(4);

    private final int value;

    private ReaderForumEntryType(int value) {
        this.value = value;
    }

    /**
     * Codes start at 1, so findByValue(0) returns null like any code outside 1 to 4; no constant
     * covers 0.
     */
    public static ReaderForumEntryType findByValue(int value) {
        switch (value) {
            case 1:
                return OprBarForum;
            case 2:
                return OprBarPost;
            case 3:
                return OprBarRole;
            case 4:
                return ItemCommentRightForum;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
