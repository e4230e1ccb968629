package com.bytedance.rpc.model;

import com.google.gson.annotations.SerializedName;

/**
 * Theme choice. Dark is 0, so it is the value a zeroed int maps to through findByValue.
 */
public enum MeloloThemeMode {
    /**
     * <pre>
     * 深色
     * </pre>
     *
     * <code>DARK = 0;</code>
     */
    @SerializedName("0") Dark(0),
    /**
     * <pre>
     * 浅色
     * </pre>
     *
     * <code>LIGHT = 1;</code>
     */
    @SerializedName("1") Light(1),
    ;

    private final int value;

    private MeloloThemeMode(int value) {
        this.value = value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static MeloloThemeMode findByValue(int value) {
        switch (value) {
            case 0:
                return Dark;
            case 1:
                return Light;
            default:
                // Numbers other than 0 and 1 give null, not a default theme.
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
