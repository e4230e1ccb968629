package com.bytedance.rpc.model;

/**
 * Scene values include negatives: -1, -2 and -3 are special scenes, and 0 upward are cold-start
 * and slide-up scenes. Ordinal order does not follow value order.
 */
public enum ContinueWatchScene  {
    // 未知表型 场景
    @com.google.gson.annotations.SerializedName("-1")
    None(-1),

    // 冷启关闭后重开恢复 场景
    @com.google.gson.annotations.SerializedName("-2")
    ColdStartResume(-2),

    // 主动唤回 
    @com.google.gson.annotations.SerializedName("-3")
    ActiveRetrieve(-3),

    // 冷启 推荐
    @com.google.gson.annotations.SerializedName("0")
    ColdStartRecommend(0),

    // 冷启 深耕
    @com.google.gson.annotations.SerializedName("1")
    ColdStartDeepConsume(1),

    // 冷启 深耕 +推荐
    @com.google.gson.annotations.SerializedName("2")
    ColdStartDeepConsumeAndRecommend(2),

    // 续播上滑入深耕
    @com.google.gson.annotations.SerializedName("3")
    SlideUpDeepConsume(3),

    ;

    private final int value;

    /**
     * The value must equal the SerializedName text, including the minus sign.
     */
    private ContinueWatchScene(int value) {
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
    public static ContinueWatchScene findByValue(int value) {
        // The negative cases are matched explicitly. Any value outside -3 to 3 returns null.
        switch (value) {
            case -1:
				return None;
			case -2:
				return ColdStartResume;
			case -3:
				return ActiveRetrieve;
			case 0:
				return ColdStartRecommend;
			case 1:
				return ColdStartDeepConsume;
			case 2:
				return ColdStartDeepConsumeAndRecommend;
			case 3:
				return SlideUpDeepConsume;
			default:
                return null;
        }
    }
}
