package com.bytedance.rpc.model;

/**
 * Live appointment states from 0 to 2.
 */
public enum DouyinLiveAppointmentStatus  {
    // 未开播
    @com.google.gson.annotations.SerializedName("0")
    NotStarted(0),

    // 直播中
    @com.google.gson.annotations.SerializedName("1")
    Living(1),

    // 已关闭
    @com.google.gson.annotations.SerializedName("2")
    Closed(2),

    ;

    private final int value;

    private DouyinLiveAppointmentStatus(int value) {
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
    public static DouyinLiveAppointmentStatus findByValue(int value) {
        // Any other value returns null, so handle null before switching on the result.
        switch (value) {
            case 0:
				return NotStarted;
			case 1:
				return Living;
			case 2:
				return Closed;
			default:
                return null;
        }
    }
}
