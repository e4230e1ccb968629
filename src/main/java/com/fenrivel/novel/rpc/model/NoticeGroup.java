/*
 * Enum of the notice group codes 701 and 702. Gson writes each constant as its number in string
 * form, and findByValue turns an int back into a constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

public enum NoticeGroup {
    @SerializedName("701")
    WD_OFFICIAL_ALL(701),
    @SerializedName("702")
    WD_OFFICIAL_ALL_NONLOGIN(702),

    ;
    public final int value;

    private NoticeGroup(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static NoticeGroup findByValue(int value) {
        switch(value) {
            case 701: return WD_OFFICIAL_ALL;
            case 702: return WD_OFFICIAL_ALL_NONLOGIN;
            // Any code other than 701 or 702 yields null, so callers must check the result.
            default: return null;
        }
    }
}
