package com.bytedance.rpc.model;

/**
 * Forum entry mode. 0 is DirectTaskPanel.
 */
public enum FansForumEntryMode  {
    @com.google.gson.annotations.SerializedName("0")
    DirectTaskPanel(0),

    @com.google.gson.annotations.SerializedName("1")
    ForumFirst(1),

    ;

    private final int value;

    private FansForumEntryMode(int value) {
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
    public static FansForumEntryMode findByValue(int value) {
        // Values outside 0 to 1 return null, not DirectTaskPanel.
        switch (value) {
            case 0:
				return DirectTaskPanel;
			case 1:
				return ForumFirst;
			default:
                return null;
        }
    }
}
