package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

/**
 * The values run from 0 to 2, so LazyLoad is what a zero default maps to.
 */
@RpcKeep
public enum LoadMoreType {
    @b("0")
    LazyLoad(0),
    @b("1")
    PreLoad(1),
    @b("2")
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
        // Any other value returns null, not LazyLoad.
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
