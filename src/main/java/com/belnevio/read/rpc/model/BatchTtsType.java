package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


/**
 * Kind of unit a batch TTS task covers: a whole book or a single item.
 */
@RpcKeep
public enum BatchTtsType {
    @SerializedName("1")
    Book(1),
    @SerializedName("2")
    Item(2);

    private final int value;

    private BatchTtsType(int value) {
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
    public static BatchTtsType findByValue(int value) { 
        // Returns null for any value but 1 or 2.
        switch (value) {
            case 1:
                return Book;
            case 2:
                return Item;
            default:
                return null;
        }
    }
}
