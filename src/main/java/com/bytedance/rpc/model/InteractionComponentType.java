package com.bytedance.rpc.model;

import com.google.gson.annotations.SerializedName;

public enum InteractionComponentType {
    @SerializedName("0") Click(0),
    @SerializedName("1") Video(1),
    /**
     * New entries go above this line, with a matching case in findByValue.
     */
    ;

    private final int value;

    private InteractionComponentType(int value) {
        this.value = value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static InteractionComponentType findByValue(int value) {
        switch (value) {
            case 0:
                return Click;
            case 1:
                return Video;
            default:
                // Only 0 and 1 are recognised. Everything else returns null.
                return null;
        }
    }

    /**
     * @return The numeric wire value of this enum entry.
     */
    public int getValue() {
        return value;
    }
}
