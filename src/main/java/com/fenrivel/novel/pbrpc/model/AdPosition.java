package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

/**
 * Each constant carries a fixed wire number, repeated in its annotation string and in findByValue.
 * All three must be changed together, or a constant will not round-trip.
 */
@RpcKeep
public enum AdPosition {
    @b("1") BeforeChapter(1),
    @b("2") AfterChapterReward(2),
    @b("3") AppLaunch(3),
    @b("4") InsideChapter(4),
    @b("5") LockChapter(5),
    @b("6") BottomBanner(6),
    @b("7") BeforeChapterHub(7),
    @b("8") InsideChapterHub(8),
    @b("9") BookDownloadReward(9),
    @b("10") BottomBannerHub(10),
    @b("11") InsideChapterReward(11),
    @b("12") AfterChapterRewardHub(12),
    @b("13") LockChapterHub(13),
    @b("14") BookShelfBannerHub(14),
    @b("15") ReadHistoryBannerHub(15),
    @b("16") BookShelfBanner(16),
    @b("17") ReadHistoryBanner(17),
    @b("18") BeforeChapterMax(18);

    private final int value;

    AdPosition(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 1..18, for example one added on the server later.
     * Callers must null-check rather than assume a constant.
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

    /**
     * Use this number, not ordinal(). The two happen to differ by one today, but reordering the
     * constants would break any code relying on that.
     */
    public int getValue() {
        return value;
    }
}
