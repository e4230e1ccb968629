/*
 * Gson reads the wire value "1" as Movie, and getValue gives back that number. A wire value with
 * no constant here reads as null.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Kind of a video's content; a movie is one episode, other kinds are series.
 */
@RpcKeep
public enum VideoContentType {
    @SerializedName("1")
    Movie(1);

    private final int value;

    VideoContentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
