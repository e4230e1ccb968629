/*
 * Lists stream count scenes as int codes 0 and 1, each with a SerializedName string equal to its
 * code, and findByValue maps a code back to its constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum StreamCountScene {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    TopicFeed(1);

    private final int value;

    private StreamCountScene(int value) {
        this.value = value;
    }

    public static StreamCountScene findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return TopicFeed;
            // Any other code, for example 2, returns null.
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
