package com.bytedance.rpc.model;

/**
 * Gson maps these constants by their SerializedName strings. findByValue maps raw ints. Keep the
 * two in step when adding a constant.
 */
public enum AiBotActionPayloadType  {
    // 演员
    @com.google.gson.annotations.SerializedName("0")
    ACTOR(0),

    // 剧集
    @com.google.gson.annotations.SerializedName("1")
    SHORT_PLAY(1),

    // 推荐调控页
    @com.google.gson.annotations.SerializedName("2")
    RECOMMEND_ADJUST(2),

    ;

    private final int value;

    /**
     * The stored value must equal the constant's SerializedName text, or Gson and findByValue
     * disagree.
     */
    private AiBotActionPayloadType(int value) {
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
    public static AiBotActionPayloadType findByValue(int value) {
        // Every constant needs its own case here. A value with no case returns null, so callers
        // must handle null.
        switch (value) {
            case 0:
				return ACTOR;
			case 1:
				return SHORT_PLAY;
			case 2:
				return RECOMMEND_ADJUST;
			default:
                return null;
        }
    }
}
