package com.bytedance.rpc.model;

import com.google.gson.annotations.SerializedName;

/**
 * Outcome of a red dot query. Only OK means the data fields are filled in.
 */
public enum RedDotEventStatus {
    /**
     * <pre>
     * 未知
     * </pre>
     *
     * <code>UNKNOWN = 0;</code>
     */
    @SerializedName("0") UNKNOWN(0),
    /**
     * <pre>
     * 成功
     * </pre>
     *
     * <code>OK = 1;</code>
     */
    @SerializedName("1") OK(1),
    /**
     * <pre>
     * 暂无数据
     * </pre>
     *
     * <code>UNAVAILABLE = 2;</code>
     */
    @SerializedName("2") UNAVAILABLE(2),
    /**
     * <pre>
     * 不支持
     * </pre>
     *
     * <code>UNSUPPORTED = 3;</code>
     */
    @SerializedName("3") UNSUPPORTED(3),
    /**
     * <pre>
     * 不合法
     * </pre>
     *
     * <code>INVALID = 4;</code>
     */
    @SerializedName("4") INVALID(4),
    /**
     * Add new statuses above, with matching cases below.
     */
    ;

    private final int value;

    private RedDotEventStatus(int value) {
        this.value = value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static RedDotEventStatus findByValue(int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return OK;
            case 2:
                return UNAVAILABLE;
            case 3:
                return UNSUPPORTED;
            case 4:
                return INVALID;
            default:
                // Values outside 0 to 4 return null.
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
