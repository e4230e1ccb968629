/*
 * Maps three album update states to integer codes. Gson reads each state from its string name "0"
 * to "2", and findByValue looks a state up from a raw int.
 */
package com.belnevio.read.saas.ugc.model;

import com.google.gson.annotations.SerializedName;

public enum AlbumUpdateStatus {
    @SerializedName("0")
    AlbumUpdated(0),
    @SerializedName("1")
    AlbumNotUpdated(1),
    @SerializedName("2")
    AlbumUpdateStop(2);

    private final int value;

    private AlbumUpdateStatus(int value) {
        this.value = value;
    }

    /**
     * Any int outside 0 to 2 yields null, so callers must check the result; for example,
     * findByValue(3) returns null.
     */
    public static AlbumUpdateStatus findByValue(int value) {
        switch (value) {
            case 0:
                return AlbumUpdated;
            case 1:
                return AlbumNotUpdated;
            case 2:
                return AlbumUpdateStop;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
