/*
 * Enumerates account kinds, each carrying an int code. Gson reads and writes a constant as its
 * code in string form through SerializedName, and findByValue maps a raw int back to its constant.
 */
package com.belnevio.read.saas.ugc.model;

import com.google.gson.annotations.SerializedName;

public enum VestType {
    // 评论马甲号
    @SerializedName("0") FakeComment(0),
    // 点赞马甲号
    @SerializedName("1") FakeDigg(1),
    // 用户马甲号
    @SerializedName("2") VestUser(2),
    @SerializedName("3") ShortStoryAuthor(3),
    @SerializedName("4") Douyin(4),
    @SerializedName("5") IPCharacter(5);

    private final int value;

    private VestType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null rather than throwing for any code outside 0 to 5, so callers must check for
     * null; for example, findByValue(6) gives null.
     */
    public static VestType findByValue(int value) {
        switch (value) {
            case 0: return FakeComment;
            case 1: return FakeDigg;
            case 2: return VestUser;
            case 3: return ShortStoryAuthor;
            case 4: return Douyin;
            case 5: return IPCharacter;
            default: return null;
        }
    }
}
