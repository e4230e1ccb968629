/*
 * Enum of four notice type codes. Gson uses the quoted numbers from SerializedName, and
 * findByValue maps the same ints back to constants.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

public enum NoticeType {
    @SerializedName("70101")
    WD_SYSTEM(70101),
    @SerializedName("70201")
    WD_SYSTEM_NONLOGIN(70201),
    @SerializedName("70102")
    WD_ACTIVITY(70102),
    @SerializedName("70202")
    WD_ACTIVITY_NONLOGIN(70202)

    ;
    public final int value;

    private NoticeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static NoticeType findByValue(int value) {
        switch(value) {
            case 70101: return WD_SYSTEM;
            case 70201: return WD_SYSTEM_NONLOGIN;
            case 70102: return WD_ACTIVITY;
            case 70202: return WD_ACTIVITY_NONLOGIN;
            // Unlisted codes give null rather than an exception. A new constant therefore needs
            // its own case here as well as its annotation and constructor value.
            default: return null;
        }
    }
}
