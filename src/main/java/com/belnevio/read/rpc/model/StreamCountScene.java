/*
 * Scene codes for a count, where each constant carries an int and Gson writes it as the string "0"
 * or "1".
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum StreamCountScene {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    TopicFeed(1);

    private final int value;

    StreamCountScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Turns a code back into its constant; any other value, such as 2, returns null, which callers
     * must check.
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
