package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

@RpcKeep
public enum TrafficType {
    @b("0")
    None(0),
    @b("1")
    BookTest(1),
    @b("2")
    Growth(2);

    private final int value;

    private TrafficType(int value) {
        this.value = value;
    }

    /**
     * Maps a wire integer back to its constant. Any value outside 0 to 2 yields null rather than
     * throwing, so callers must handle null.
     */
    public static TrafficType findByValue(int value) {
        switch (value) {
            case 0:
                return None;

            case 1:
                return BookTest;

            case 2:
                return Growth;

            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
