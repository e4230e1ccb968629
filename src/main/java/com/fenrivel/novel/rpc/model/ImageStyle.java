/*
 * Image style codes 0 to 3 whose @SerializedName strings equal their int values. Origin here is a
 * different constant from ImageSize.Origin, although both use 0.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum ImageStyle {
    @SerializedName("0")
    Origin(0),
    @SerializedName("1")
    Vertical(1),
    @SerializedName("2")
    Square(2),
    @SerializedName("3")
    Horizontal(3);

    private final int value;

    private ImageStyle(int value) {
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
    public static ImageStyle findByValue(int value) {
        // Values outside 0 to 3 return null rather than throwing, so findByValue(4) gives null
        // even though ImageSize maps 4.
        switch (value) {
            case 0:
                return Origin;
            case 1:
                return Vertical;
            case 2:
                return Square;
            case 3:
                return Horizontal;
            default:
                return null;
        }
    }
}
