/*
 * Lists the kinds of search book profile; Gson writes each as its number in string form, "0" or
 * "1", and findByValue maps a raw int back.
 */
package com.bytedance.rpc.model;

public enum SearchBookProfileType {
    @com.google.gson.annotations.SerializedName("0") UnknownBookProfile(0),
       @com.google.gson.annotations.SerializedName("1") CopyrightOwnerProfile(1);

    private final int value;
    private SearchBookProfileType(int value){
        this.value=value;
    }

    /**
     * Returns null for any int other than 0 or 1, so callers must check the result.
     */
    public static SearchBookProfileType findByValue(int value) {
        switch (value) {
            case 0:
                return UnknownBookProfile;
            case 1:
                return CopyrightOwnerProfile;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
