package com.bytedance.rpc.model;

/**
 * Task status. 0 is PENDING. PARTIAL_SUCCESS counts as overall success with errors.
 */
public enum DouyinSyncTaskStatus  {
    @com.google.gson.annotations.SerializedName("0")
    PENDING(0),

    // 同步中，整体状态，包括点赞、关注、发布等信息
    @com.google.gson.annotations.SerializedName("1")
    RUNNING(1),

    // 整体任务成功，同步并且没报错
    @com.google.gson.annotations.SerializedName("2")
    SUCCESS(2),

    // 整体任务成功，同步但报错
    @com.google.gson.annotations.SerializedName("3")
    PARTIAL_SUCCESS(3),

    @com.google.gson.annotations.SerializedName("4")
    FAILED(4),

    ;

    private final int value;

    private DouyinSyncTaskStatus(int value) {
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
    public static DouyinSyncTaskStatus findByValue(int value) {
        // Values outside 0 to 4 return null.
        switch (value) {
            case 0:
				return PENDING;
			case 1:
				return RUNNING;
			case 2:
				return SUCCESS;
			case 3:
				return PARTIAL_SUCCESS;
			case 4:
				return FAILED;
			default:
                return null;
        }
    }
}
