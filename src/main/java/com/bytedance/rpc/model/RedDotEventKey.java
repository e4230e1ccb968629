package com.bytedance.rpc.model;

import com.google.gson.annotations.SerializedName;

/**
 * Selects which member of RedDotEvent applies: 1 selects inbox and 2 selects reminder.
 */
public enum RedDotEventKey {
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
     * 消息中心
     * </pre>
     *
     * <code>INBOX = 1;</code>
     */
    @SerializedName("1") INBOX(1),
    /**
     * <pre>
     * 提醒服务
     * </pre>
     *
     * <code>REMINDER = 2;</code>
     */
    @SerializedName("2") REMINDER(2),
    /**
     * End of keys. Keep them in step with RedDotEvent and findByValue.
     */
    ;

    private final int value;

    private RedDotEventKey(int value) {
        this.value = value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static RedDotEventKey findByValue(int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return INBOX;
            case 2:
                return REMINDER;
            default:
                // Unlisted keys give null, not UNKNOWN.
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
