package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

@RpcKeep
public enum NovelCellChangeScene {
    @b("0")
    EXCHANGE(0),
    @b("1")
    LANDPAGE(1),
    @b("2")
    DETAIL(2);

    private final int value;

    NovelCellChangeScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any value outside 0 to 2, so the caller decides the fallback.
     */
    public static NovelCellChangeScene findByValue(int value) {
        switch (value) {
            case 0:
                return EXCHANGE;

            case 1:
                return LANDPAGE;

            case 2:
                return DETAIL;

            default:
                return null;
        }
    }
}
