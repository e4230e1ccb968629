/*
 * Enumerates five celebrity role kinds with integer codes 0 to 4. Gson matches each constant by
 * its @SerializedName string, and findByValue converts a raw int back to a constant.
 */
package com.belnevio.read.saas.ugc.model;

import com.google.gson.annotations.SerializedName;

public enum CelebrityRoleType {
    /**
     * 主演
     */
    @SerializedName("0")
    LeadingRole(0),
    /**
     * 配演
     */
    @SerializedName("1")
    SupportingRole(1),
    /**
     * 特别出演
     */
    @SerializedName("2")
    GuestAppearance(2),
    /**
     * 配音演员
     */
    @SerializedName("3")
    VoiceActor(3),
    /**
     * 参与演员
     */
    @SerializedName("4")
    ParticipateActor(4);

    private final int value;

    private CelebrityRoleType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any code outside 0 to 4, such as 5 or -1, so the result needs a null check
     * before calling getValue or switching on it.
     */
    public static CelebrityRoleType findByValue(int value) {
        switch (value) {
            case 0:
                return LeadingRole;
            case 1:
                return SupportingRole;
            case 2:
                return GuestAppearance;
            case 3:
                return VoiceActor;
            case 4:
                return ParticipateActor;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
