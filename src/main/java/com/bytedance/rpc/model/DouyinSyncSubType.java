package com.bytedance.rpc.model;

/**
 * Sub-types from 1 to 6. The first three share names with DouyinSyncDataType, but they are a
 * separate type.
 */
public enum DouyinSyncSubType  {
    // 关注的创作者
    @com.google.gson.annotations.SerializedName("1")
    FOLLOW(1),

    // 发布
    @com.google.gson.annotations.SerializedName("2")
    PUBLISH(2),

    // 历史记录
    @com.google.gson.annotations.SerializedName("3")
    HISTORY(3),

    // 收藏剧单
    @com.google.gson.annotations.SerializedName("4")
    FAVORITE(4),

    // 喜欢剧单
    @com.google.gson.annotations.SerializedName("5")
    LIKE(5),

    // 想看剧单
    @com.google.gson.annotations.SerializedName("6")
    RESERVE(6),

    ;

    private final int value;

    private DouyinSyncSubType(int value) {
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
    public static DouyinSyncSubType findByValue(int value) {
        // Only 1 to 6 map to constants. Everything else returns null.
        switch (value) {
            case 1:
				return FOLLOW;
			case 2:
				return PUBLISH;
			case 3:
				return HISTORY;
			case 4:
				return FAVORITE;
			case 5:
				return LIKE;
			case 6:
				return RESERVE;
			default:
                return null;
        }
    }
}
