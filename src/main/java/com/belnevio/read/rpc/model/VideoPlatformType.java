package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.q.e.v.b;

/**
 * Platform of a video, sent on the wire as the numeric string in b.
 */
@RpcKeep
public enum VideoPlatformType {
    @b("0")
    Unknown(0),
    @b("1")
    PlatformDouyin(1),
    @b("2")
    UgcVideo(2),
    @b("3")
    Outer(3),
    @b("4")
    PlatformXigua(4),
    /**
     * Value 1024 stands apart from the run 0 to 4, so the lookup cannot index an array by value.
     */
    @b("1024")
    Mixed(1024);

    private final int value;

    VideoPlatformType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any value not listed, e.g. 5, so callers must handle null.
     */
    public static VideoPlatformType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return PlatformDouyin;
            case 2:
                return UgcVideo;
            case 3:
                return Outer;
            case 4:
                return PlatformXigua;
            case 1024:
                return Mixed;
            default:
                return null;
        }
    }
}
