/*
 * Two integer-coded product kinds, 1 and 2. They convert with getValue and findByValue, and Gson
 * maps them through their annotated strings.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum ProductType
{
    @SerializedName("1")
    PRODUCT_PURCHASE(1),
    @SerializedName("2")
    PRODUCT_SUBSCRIBE(2);

    private final int value;
    private ProductType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

    /**
     * No constant has code 0, so findByValue(0) returns null like any other unlisted code.
     */
    public static ProductType findByValue(int value)
    {
        switch (value) {
        case 1:
            return PRODUCT_PURCHASE;
        case 2:
            return PRODUCT_SUBSCRIBE;
        default:
            return null;
        }
    }
}
