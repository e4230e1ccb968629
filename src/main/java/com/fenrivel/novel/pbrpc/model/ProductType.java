package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

/**
 * Codes start at 1, so 0 matches nothing.
 */
@RpcKeep
public enum ProductType
{
    @b("1")
    PRODUCT_PURCHASE(1),
    @b("2")
    PRODUCT_SUBSCRIBE(2);

    private final int value;
    private ProductType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

    /**
     * Returns null for any code other than 1 or 2, including 0.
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
