/*
 * Load-more modes coded 0 to 2, each @SerializedName string equal to its int value; getValue and
 * findByValue convert in both directions.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum LoadMoreType {
    @SerializedName("0")
    LazyLoad(0),
    @SerializedName("1")
    PreLoad(1),
    @SerializedName("2")
    PreLoadParallel(2);

    private final int value;

    private LoadMoreType(int value) {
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
    public static LoadMoreType findByValue(int value) {
        // Values other than 0, 1 or 2 return null, while 0 yields LazyLoad, so an int left at its
        // default maps to LazyLoad.
        switch (value) {
            case 0:
                return LazyLoad;
            case 1:
                return PreLoad;
            case 2:
                return PreLoadParallel;
            default:
                return null;
        }
    }
}
