package com.bytedance.rpc.model;

/**
 * Auth states. 0 is UNAUTHORIZED, so an explicit 0 is different from a null value.
 */
public enum DouyinAuthStatus  {
    @com.google.gson.annotations.SerializedName("0")
    UNAUTHORIZED(0),

    @com.google.gson.annotations.SerializedName("1")
    AUTHORIZED(1),

    @com.google.gson.annotations.SerializedName("2")
    DISABLED(2),

    ;

    private final int value;

    private DouyinAuthStatus(int value) {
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
    public static DouyinAuthStatus findByValue(int value) {
        // Values outside 0 to 2 return null.
        switch (value) {
            case 0:
				return UNAUTHORIZED;
			case 1:
				return AUTHORIZED;
			case 2:
				return DISABLED;
			default:
                return null;
        }
    }
}
