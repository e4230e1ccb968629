/*
 * Two-value enum used by VideoDetailRequest.vsIdType, with codes 0 and 1 carried to Gson as
 * @SerializedName strings.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum VideoSeriesIdType {
    @SerializedName("0")
    VideoId(0),
    @SerializedName("1")
    SeriesId(1);

    private final int value;

    VideoSeriesIdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any int other than 0 or 1, such as -1 or 2, yields null.
     */
    public static VideoSeriesIdType findByValue(int value) {
        switch (value) {
            case 0:
                return VideoId;
            case 1:
                return SeriesId;
            default:
                return null;
        }
    }
}
