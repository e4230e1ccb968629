package com.bytedance.rpc.model;

import com.google.gson.annotations.SerializedName;

public enum GoldenSayingTagType {
    /**
     * <pre>
     * 未知
     * </pre>
     *
     * <code>UNKNOWN = 0;</code>
     */
    @SerializedName("0") Unknown(0),
    /**
     * <pre>
     * 催泪向
     * </pre>
     *
     * <code>HEART_WRENCHING = 1;</code>
     */
    @SerializedName("1") HeartWrenching(1),
    /**
     * Wire value 2. Unlike its neighbours it has no description; it is still a valid value.
     */
    @SerializedName("2") Refreshing(2),
    /**
     * <pre>
     * 上进向
     * </pre>
     *
     * <code>INSPIRATIONAL = 3;</code>
     */
    @SerializedName("3") Inspirational(3),
    /**
     * <pre>
     * 沙雕向
     * </pre>
     *
     * <code>FUNNY = 4;</code>
     */
    @SerializedName("4") Funny(4),
    /**
     * <pre>
     * 打脸向
     * </pre>
     *
     * <code>FACE_SLAPPING = 5;</code>
     */
    @SerializedName("5") FaceSlapping(5),
    /**
     * Closes the constant list. Add new values above this line and also add them to findByValue.
     */
    ;

    private final int value;

    private GoldenSayingTagType(int value) {
        // Numeric id sent on the wire. Entries do not depend on ordinal(), so reordering them is
        // allowed.
        this.value = value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static GoldenSayingTagType findByValue(int value) {
        // Lookup is kept by hand, so each new constant needs a matching case here.
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return HeartWrenching;
            case 2:
                return Refreshing;
            case 3:
                return Inspirational;
            case 4:
                return Funny;
            case 5:
                return FaceSlapping;
            default:
                // Values outside 0..5 return null rather than Unknown, so callers must check for
                // null.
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
