package com.bytedance.rpc.model;

/**
 * Sync mode. SELECT includes chosen items and EXCLUDE leaves them out. It has no 0 constant.
 */
public enum DouyinSyncMode  {
    // 精选模式
    @com.google.gson.annotations.SerializedName("1")
    SELECT(1),

    // 排除模式
    @com.google.gson.annotations.SerializedName("2")
    EXCLUDE(2),

    ;

    private final int value;

    private DouyinSyncMode(int value) {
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
    public static DouyinSyncMode findByValue(int value) {
        // Unmapped values, including 0, return null.
        switch (value) {
            case 1:
				return SELECT;
			case 2:
				return EXCLUDE;
			default:
                return null;
        }
    }
}
