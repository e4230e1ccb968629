/*
 * Enumerates where search-related content can appear: Unknown, Anchor or BottomBar; Gson reads and
 * writes the strings "0" to "2", while getValue and findByValue convert to and from the int.
 */
package com.bytedance.rpc.model;

public enum SearchRelatedShowPosition {
    @com.google.gson.annotations.SerializedName("0") Unknown(0),
       @com.google.gson.annotations.SerializedName("1") Anchor(1),
       @com.google.gson.annotations.SerializedName("2") BottomBar(2);

    private final int value;
    private SearchRelatedShowPosition(int value){
        this.value=value;
    }

    /**
     * Any int outside 0 to 2 gives null rather than Unknown.
     */
    public static SearchRelatedShowPosition findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Anchor;
            case 2:
                return BottomBar;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
