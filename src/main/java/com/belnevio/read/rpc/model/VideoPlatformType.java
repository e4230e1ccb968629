/*
 * Enumerates video platform codes. Gson maps constants by their quoted @SerializedName strings,
 * and findByValue maps an int code back to a constant.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum VideoPlatformType {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    PlatformDouyin(1),
    @SerializedName("2")
    UgcVideo(2),
    @SerializedName("3")
    Outer(3),
    @SerializedName("4")
    PlatformXigua(4),
    /**
     * The codes are not contiguous, since 1024 follows 4, so a value can't serve as an array
     * index.
     */
    @SerializedName("1024")
    Mixed(1024);

    private final int value;

    VideoPlatformType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any code without a constant. For example, findByValue(5) gives null while
     * findByValue(1024) gives Mixed, so callers must check for null.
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
