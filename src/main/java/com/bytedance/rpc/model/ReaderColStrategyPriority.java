package com.bytedance.rpc.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reader column strategy. DEFAULT is 0, and the other entries follow in wire order.
 */
public enum ReaderColStrategyPriority {
    /**
     * <pre>
     * 默认策略
     * </pre>
     *
     * <code>DEFAULT = 0;</code>
     */
    @SerializedName("0") DEFAULT(0),
    /**
     * <pre>
     * 同IP
     * </pre>
     *
     * <code>SameIp = 1;</code>
     */
    @SerializedName("1") SameIp(1),
    /**
     * <pre>
     * 推荐
     * </pre>
     *
     * <code>Recommend = 2;</code>
     */
    @SerializedName("2") Recommend(2),
    ;

    private final int value;

    private ReaderColStrategyPriority(int value) {
        // Stores the wire number. Lookup does not use ordinal().
        this.value = value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ReaderColStrategyPriority findByValue(int value) {
        switch (value) {
            case 0:
                return DEFAULT;
            case 1:
                return SameIp;
            case 2:
                return Recommend;
            default:
                // Unknown strategies return null rather than DEFAULT.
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
