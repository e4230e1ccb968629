package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.q.e.v.b;

@RpcKeep
public enum StreamCountScene {
    @b("0")
    Unknown(0),
    @b("1")
    TopicFeed(1);

    private final int value;

    StreamCountScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps 0 and 1 to constants. Any other value returns null, so callers must check before
     * dereferencing.
     */
    public static StreamCountScene findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return TopicFeed;
            default:
                return null;
        }
    }
}
