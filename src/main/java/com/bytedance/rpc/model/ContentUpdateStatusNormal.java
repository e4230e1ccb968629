package com.bytedance.rpc.model;

/**
 * Content update status. 0 means unknown, which is distinct from a null result.
 */
public enum ContentUpdateStatusNormal  {
    // 未知
    @com.google.gson.annotations.SerializedName("0")
    Unknown(0),

    // 完结
    @com.google.gson.annotations.SerializedName("1")
    Finished(1),

    // 连载
    @com.google.gson.annotations.SerializedName("2")
    Serial(2),

    // 停更
    @com.google.gson.annotations.SerializedName("3")
    Stop(3),

    ;

    private final int value;

    private ContentUpdateStatusNormal(int value) {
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
    public static ContentUpdateStatusNormal findByValue(int value) {
        // Returns null only for values outside 0 to 3. A value of 0 returns Unknown, not null.
        switch (value) {
            case 0:
				return Unknown;
			case 1:
				return Finished;
			case 2:
				return Serial;
			case 3:
				return Stop;
			default:
                return null;
        }
    }
}
