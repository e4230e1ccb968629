package com.bytedance.rpc.model;

/**
 * Emoji scene types start at 1. There is no 0 constant.
 */
public enum EmojiSceneType  {
    // 搜索
    @com.google.gson.annotations.SerializedName("1")
    Search(1),

    // 推荐
    @com.google.gson.annotations.SerializedName("2")
    Recommend(2),

    // 表情手册
    @com.google.gson.annotations.SerializedName("3")
    EmoticonExpand(3),

    // 收藏表情
    @com.google.gson.annotations.SerializedName("4")
    Favourite(4),

    ;

    private final int value;

    private EmojiSceneType(int value) {
        this.value = value;
    }

    /**
     * Get the integer value of this enum value.
     */
    public int getValue() {
        return value;
    }

    /**
     * Find the enum type by its integer value.
     * @return null if the value is not found.
     */
    public static EmojiSceneType findByValue(int value) {
        // A value of 0 or anything above 4 returns null.
        switch (value) {
            case 1:
				return Search;
			case 2:
				return Recommend;
			case 3:
				return EmoticonExpand;
			case 4:
				return Favourite;
			default:
                return null;
        }
    }
}
