/*
 * Four display states of a rating score with codes 0 to 3. Gson reads them by their string names,
 * and findByValue looks them up from ints.
 */
package com.belnevio.read.saas.ugc.model;

import com.google.gson.annotations.SerializedName;

public enum RatingDisplayStatus {
    @SerializedName("0")
    UNKNOWN(0),
    @SerializedName("1")
    HIDDEN(1),
    @SerializedName("2")
    NOT_ENOUGH_RATINGS(2),
    @SerializedName("3")
    SCORED(3);

    private final int value;

    private RatingDisplayStatus(int value) {
        this.value = value;
    }

    /**
     * Codes 0 to 3 map one to one, with UNKNOWN a real constant for 0. Anything else, such as 4,
     * returns null.
     */
    public static RatingDisplayStatus findByValue(int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return HIDDEN;
            case 2:
                return NOT_ENOUGH_RATINGS;
            case 3:
                return SCORED;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
