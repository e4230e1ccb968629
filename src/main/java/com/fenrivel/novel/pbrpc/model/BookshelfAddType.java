package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

/**
 * Wire values start at 1, so 0 has no constant.
 */
@RpcKeep
public enum BookshelfAddType {
    @b("1") USER(1),
    @b("2") EMBED(2);

    private final int value;

    private BookshelfAddType(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    /**
     * Returns null for values other than 1 and 2.
     */
    public static BookshelfAddType findByValue(int value) {
        switch (value) {
            case 1: return USER;
            case 2: return EMBED;
            default: return null;
        }
    }
}
