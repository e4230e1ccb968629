package com.bytedance.rpc.model;

/**
 * Panel mode. 0 is the default display.
 */
public enum AudioTonePanelType  {
    // 默认展示
    @com.google.gson.annotations.SerializedName("0")
    DEFAULT(0),

    // 音色榜单
    @com.google.gson.annotations.SerializedName("1")
    ModuleRank(1),

    ;

    private final int value;

    private AudioTonePanelType(int value) {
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
    public static AudioTonePanelType findByValue(int value) {
        // Any value other than 0 or 1 gives null, not DEFAULT, so callers must choose their own
        // fallback.
        switch (value) {
            case 0:
				return DEFAULT;
			case 1:
				return ModuleRank;
			default:
                return null;
        }
    }
}
