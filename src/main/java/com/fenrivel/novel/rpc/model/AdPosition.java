/*
 * Enumerates ad slot positions as constants carrying the integer codes 1 to 18, with findByValue
 * turning a code back into its constant and getValue doing the reverse.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum AdPosition {
    @SerializedName("1") BeforeChapter(1),
    @SerializedName("2") AfterChapterReward(2),
    @SerializedName("3") AppLaunch(3),
    @SerializedName("4") InsideChapter(4),
    @SerializedName("5") LockChapter(5),
    @SerializedName("6") BottomBanner(6),
    @SerializedName("7") BeforeChapterHub(7),
    @SerializedName("8") InsideChapterHub(8),
    @SerializedName("9") BookDownloadReward(9),
    @SerializedName("10") BottomBannerHub(10),
    @SerializedName("11") InsideChapterReward(11),
    @SerializedName("12") AfterChapterRewardHub(12),
    @SerializedName("13") LockChapterHub(13),
    @SerializedName("14") BookShelfBannerHub(14),
    @SerializedName("15") ReadHistoryBannerHub(15),
    @SerializedName("16") BookShelfBanner(16),
    @SerializedName("17") ReadHistoryBanner(17),
    @SerializedName("18") BeforeChapterMax(18);

    /**
     * Each code happens to equal the ordinal plus one, but lookups go through the switch, not
     * ordinal(), so inserting a constant mid-list would not shift existing codes.
     */
    private final int value;

    AdPosition(int value) {
        this.value = value;
    }

    /**
     * Returns null for any code outside 1 to 18, e.g. findByValue(0) or findByValue(19).
     */
    public static AdPosition findByValue(int value) {
        switch (value) {
            case 1:
                return BeforeChapter;
            case 2:
                return AfterChapterReward;
            case 3:
                return AppLaunch;
            case 4:
                return InsideChapter;
            case 5:
                return LockChapter;
            case 6:
                return BottomBanner;
            case 7:
                return BeforeChapterHub;
            case 8:
                return InsideChapterHub;
            case 9:
                return BookDownloadReward;
            case 10:
                return BottomBannerHub;
            case 11:
                return InsideChapterReward;
            case 12:
                return AfterChapterRewardHub;
            case 13:
                return LockChapterHub;
            case 14:
                return BookShelfBannerHub;
            case 15:
                return ReadHistoryBannerHub;
            case 16:
                return BookShelfBanner;
            case 17:
                return ReadHistoryBanner;
            case 18:
                return BeforeChapterMax;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
