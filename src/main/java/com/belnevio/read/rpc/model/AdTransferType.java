package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


/**
 * Wire form is the quoted number from SerializedName, so renumbering a constant changes what the
 * server reads and sends.
 */
@RpcKeep
public enum AdTransferType {
    /**
     * 仅详情
     */
    @SerializedName("1")
    Detail(1),
    /**
     * 下载
     */
    @SerializedName("2")
    Download(2);

    private final int value;

    private AdTransferType(int value) {
        this.value = value;
    }

    /**
     * Get the integer value of this enum value.
     */
    public int getValue() {
        return value;
    }

    /**
     * Find the enum type by its integer value.
     * @return null if the value is not found.
     */
    public static AdTransferType findByValue(int value) { 
        // Unknown numbers give null, not an exception; callers must check before use.
        switch (value) {
            case 1:
                return Detail;
            case 2:
                return Download;
            default:
                return null;
        }
    }
}
