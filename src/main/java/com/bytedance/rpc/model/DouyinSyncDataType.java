package com.bytedance.rpc.model;

/**
 * Data types start at 1. A value of 0 has no constant and maps to null.
 */
public enum DouyinSyncDataType  {
    @com.google.gson.annotations.SerializedName("1")
    FOLLOW(1),

    @com.google.gson.annotations.SerializedName("2")
    PUBLISH(2),

    @com.google.gson.annotations.SerializedName("3")
    CONSUME(3),

    ;

    private final int value;

    private DouyinSyncDataType(int value) {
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
    public static DouyinSyncDataType findByValue(int value) {
        // A value of 0 or anything above 3 returns null.
        switch (value) {
            case 1:
				return FOLLOW;
			case 2:
				return PUBLISH;
			case 3:
				return CONSUME;
			default:
                return null;
        }
    }
}
