/*
 * Image size codes 0 to 4, each carrying the same number as its @SerializedName string, so JSON
 * "2" reads as Medium. getValue and findByValue convert between the constant and the int.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum ImageSize {
    @SerializedName("0")
    Origin(0),
    @SerializedName("1")
    Large(1),
    @SerializedName("2")
    Medium(2),
    @SerializedName("3")
    Small(3),
    @SerializedName("4")
    Thumb(4);

    private final int value;

    private ImageSize(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Find the enum type by its integer value.
     *
     * @return null if the value is not found.
     */
    public static ImageSize findByValue(int value) {
        // Unlisted ints such as 5 or -1 drop to default and return null, while 0 yields Origin.
        switch (value) {
            case 0:
                return Origin;
            case 1:
                return Large;
            case 2:
                return Medium;
            case 3:
                return Small;
            case 4:
                return Thumb;
            default:
                return null;
        }
    }
}
