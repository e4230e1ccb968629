package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

/**
 * Values 0 to 3 map one to one to the constants.
 */
@RpcKeep
public enum CategoryItemType {
    // --- 分类类型：小说全部、书漫、女频、男频 ---
    @b("0") All(0),
    @b("1") Comic(1),
    @b("2") Female(2),
    @b("3") Male(3);

    private final int value;

    private CategoryItemType(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    /**
     * Returns null outside 0 to 3, so callers must check for null.
     */
    public static CategoryItemType findByValue(int value) {
        switch (value) {
            case 0: return All;
            case 1: return Comic;
            case 2: return Female;
            case 3: return Male;
            default: return null;
        }
    }
}
