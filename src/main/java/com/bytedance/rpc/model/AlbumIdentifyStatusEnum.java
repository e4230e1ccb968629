package com.bytedance.rpc.model;

/**
 * The values are not contiguous: 0, 1, 203 and 205. Do not index by ordinal or assume a range.
 */
public enum AlbumIdentifyStatusEnum  {
    // 未识别/有声书
    @com.google.gson.annotations.SerializedName("0")
    Album(0),

    // 识别中
    @com.google.gson.annotations.SerializedName("1")
    Identifying(1),

    // 短剧
    @com.google.gson.annotations.SerializedName("203")
    ShortDrama(203),

    // 漫剧
    @com.google.gson.annotations.SerializedName("205")
    ComicDrama(205),

    ;

    private final int value;

    private AlbumIdentifyStatusEnum(int value) {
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
    public static AlbumIdentifyStatusEnum findByValue(int value) {
        // The cases must match the sparse wire values exactly. For example, 204 returns null.
        switch (value) {
            case 0:
				return Album;
			case 1:
				return Identifying;
			case 203:
				return ShortDrama;
			case 205:
				return ComicDrama;
			default:
                return null;
        }
    }
}
