/*
 * Six rating eligibility states with codes 0 to 5, covering login, watch time, ratable content and
 * availability. Gson matches them by string name and findByValue by int.
 */
package com.belnevio.read.saas.ugc.model;

import com.google.gson.annotations.SerializedName;

public enum RatingEligibilityStatus {
    @SerializedName("0")
    UNKNOWN(0),
    @SerializedName("1")
    NEED_LOGIN(1),
    @SerializedName("2")
    INSUFFICIENT_WATCH_DURATION(2),
    @SerializedName("3")
    ELIGIBLE(3),
    @SerializedName("4")
    CONTENT_NOT_RATABLE(4),
    @SerializedName("5")
    UNAVAILABLE(5);

    private final int value;

    private RatingEligibilityStatus(int value) {
        this.value = value;
    }

    /**
     * Each code from 0 to 5 returns its constant, with 0 giving UNKNOWN. A code of 6 or a negative
     * value returns null, so callers see two kinds of unknown.
     */
    public static RatingEligibilityStatus findByValue(int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return NEED_LOGIN;
            case 2:
                return INSUFFICIENT_WATCH_DURATION;
            case 3:
                return ELIGIBLE;
            case 4:
                return CONTENT_NOT_RATABLE;
            case 5:
                return UNAVAILABLE;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
