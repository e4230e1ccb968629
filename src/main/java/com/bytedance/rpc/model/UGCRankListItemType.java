/*
 * Enumerates the three item types a UGC rank list can hold, numbered 0 to 2; Gson exchanges them
 * as the strings "0" to "2", and getValue and findByValue convert between constants and ints.
 */
package com.bytedance.rpc.model;

public enum UGCRankListItemType {
    @com.google.gson.annotations.SerializedName("0") Activity(0),
       @com.google.gson.annotations.SerializedName("1") DouyinLiveAppointmentPost(1),
       @com.google.gson.annotations.SerializedName("2") ImGroupEntry(2);

    private final int value;
    private UGCRankListItemType(int value){
        this.value=value;
    }

    /**
     * Returns null outside 0 to 2.
     */
    public static UGCRankListItemType findByValue(int value) {
        switch (value) {
            case 0:
                return Activity;
            case 1:
                return DouyinLiveAppointmentPost;
            case 2:
                return ImGroupEntry;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
