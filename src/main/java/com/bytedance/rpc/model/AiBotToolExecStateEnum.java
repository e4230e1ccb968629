package com.bytedance.rpc.model;

/**
 * Has no constant for 0. Unset or zero states read as null from both Gson and findByValue.
 */
public enum AiBotToolExecStateEnum  {
    // 成功
    @com.google.gson.annotations.SerializedName("1")
    SUCCESS(1),

    // 失败
    @com.google.gson.annotations.SerializedName("2")
    FAIL(2),

    ;

    private final int value;

    private AiBotToolExecStateEnum(int value) {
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
    public static AiBotToolExecStateEnum findByValue(int value) {
        // A value of 0 or 3 returns null. The default branch covers every unlisted int.
        switch (value) {
            case 1:
				return SUCCESS;
			case 2:
				return FAIL;
			default:
                return null;
        }
    }
}
