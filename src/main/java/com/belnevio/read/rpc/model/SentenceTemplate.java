/*
 * Lists 86 prompt template codes in three blocks: 1 to 80, 101 to 103, and 201 to 203. Gson reads
 * and writes each constant as its SerializedName string, such as "45" for
 * NovelFM_RewardTomatoPrompt. findByValue turns an int back into a constant through three nested
 * switches, one per block, and getValue returns the stored int. For each constant, the string, the
 * constructor argument and the findByValue case are kept equal by hand; nothing in the code ties
 * them together.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


/**
 * No constant uses 0, 81 to 100 or 104 to 200, so those codes have no template and findByValue
 * returns null for them.
 */
@RpcKeep
public enum SentenceTemplate {
    /**
     * First constant, with ordinal 0 but value 1. Through the first block ordinal() is value minus
     * one; for example, NovelFM_RewardTomatoPrompt has ordinal 44 and value 45. After the gaps the
     * two drift further apart, so never send ordinal() as the code.
     */
    @SerializedName(value = "1")
    GoldCoinPrompt(1),

    @SerializedName(value = "2")
    WatchVideoPrompt_Channel(2),

    @SerializedName(value = "3")
    PlayerWatchVideoPrompt_Channel(3),

    @SerializedName(value = "4")
    PlayOverLatest_Novel(4),

    @SerializedName(value = "5")
    PlayOverLast_Novel(5),

    @SerializedName(value = "6")
    ListenGoldCoinPrompt_NovelFM(6),

    @SerializedName(value = "7")
    ListenDrawCardPrompt_NovelFM(7),

    @SerializedName(value = "8")
    StartSendCash_NovelFM(8),

    @SerializedName(value = "9")
    StartSendCashOneMinute_NovelFM(9),

    @SerializedName(value = "10")
    ListenGoldCoinPromptWelfare_NovelFM(10),

    @SerializedName(value = "11")
    RecommendNextBook_NovelFM(11),

    @SerializedName(value = "12")
    GoldCoinPrompt_Ios_NovelFM(12),

    @SerializedName(value = "13")
    GoldCoinPrompt_Tomato_NovelFM(13),

    @SerializedName(value = "14")
    StartSendCash_v2_NovelFM(14),

    @SerializedName(value = "15")
    Advertisement_Novel(15),

    @SerializedName(value = "16")
    AdvertisementGoldcoin_Novel(16),

    @SerializedName(value = "17")
    AdvertisementTomato_Novel(17),

    @SerializedName(value = "18")
    Advertisement_Novel_V2(18),

    @SerializedName(value = "19")
    AdvertisementGoldcoin_Novel_V2(19),

    @SerializedName(value = "20")
    AdvertisementTomato_Novel_V2(20),

    /**
     * Codes 21 to 24 and 25 to 28 repeat the same four suffixes, Earn, Wait, SimpleWithPre and
     * Simple, first for Android and then for IOS, so each Android code plus 4 gives its IOS
     * counterpart.
     */
    @SerializedName(value = "21")
    GoldCoinPrompt_Android_Earn(21),

    @SerializedName(value = "22")
    GoldCoinPrompt_Android_Wait(22),

    @SerializedName(value = "23")
    GoldCoinPrompt_Android_SimpleWithPre(23),

    @SerializedName(value = "24")
    GoldCoinPrompt_Android_Simple(24),

    @SerializedName(value = "25")
    GoldCoinPrompt_IOS_Earn(25),

    @SerializedName(value = "26")
    GoldCoinPrompt_IOS_Wait(26),

    @SerializedName(value = "27")
    GoldCoinPrompt_IOS_SimpleWithPre(27),

    @SerializedName(value = "28")
    GoldCoinPrompt_IOS_Simple(28),

    @SerializedName(value = "29")
    PlayOverLatest_Novel_Recommend_Dynamic(29),

    @SerializedName(value = "30")
    PlayOverLatest_Novel_Recommend_Static(30),

    @SerializedName(value = "31")
    NovelSale_OpenAppAndRecharge(31),

    @SerializedName(value = "32")
    NovelSDK_RemindReceiveCoins(32),

    @SerializedName(value = "33")
    WatchADVideoPrompt_Channel(33),

    @SerializedName(value = "34")
    NovelSDK_PlayOutOfTime(34),

    @SerializedName(value = "35")
    NovelSDK_OpenAppReceiveCoins(35),

    @SerializedName(value = "36")
    NovelFM_AutoPlayNextChapterTips(36),

    @SerializedName(value = "37")
    NovelSDK_RecommendBook4NewUser(37),

    @SerializedName(value = "38")
    NovelSDK_RecommendBook(38),

    /**
     * Java serialization writes an enum by its identifier, so renaming this or any constant breaks
     * data serialized before. Gson output depends only on the "39" string and would not change.
     */
    @SerializedName(value = "39")
    Novel_PurchaseVipReadBook_(39),

    @SerializedName(value = "40")
    NovelSDK_GetFreeAdTimePrompt(40),

    @SerializedName(value = "41")
    NovelSDK_EarnCoinPrompt(41),

    @SerializedName(value = "42")
    NovelFM_EarnCoinPrompt(42),

    @SerializedName(value = "43")
    NovelFM_EarnTomatoPrompt(43),

    @SerializedName(value = "44")
    NovelFM_RewardGoldCoinPrompt(44),

    @SerializedName(value = "45")
    NovelFM_RewardTomatoPrompt(45),

    @SerializedName(value = "46")
    NovelSDK_GetFreeAdTimeInPlayerPrompt(46),

    @SerializedName(value = "47")
    NovelFM_LowPricePurchaseVIPPrompt(47),

    @SerializedName(value = "48")
    NovelSDK_ListenTimeNotEnoughPrompt(48),

    @SerializedName(value = "49")
    NovelFM_VIPWillExpirePrompt(49),

    @SerializedName(value = "50")
    NovelFM_VIPWillExpireWithRewardVIP(50),

    @SerializedName(value = "51")
    NovelFM_VIPHasExpiredAndLessFreeAd(51),

    @SerializedName(value = "52")
    NovelFM_VIPHasExpiredAndLessFreeAdWihtRewardVIP(52),

    @SerializedName(value = "53")
    NovelFM_VIPHasExpiredAndNoFreeAd(53),

    @SerializedName(value = "54")
    NovelFM_VIPHasExpiredAndNoFreeAdWihtRewardVIP(54),

    @SerializedName(value = "55")
    NovelSDK_ContinuePlayTip1(55),

    @SerializedName(value = "56")
    NovelSDK_ContinuePlayTip2(56),

    @SerializedName(value = "57")
    NovelSDK_OpenAppReceiveCoinsIos(57),

    @SerializedName(value = "58")
    NovelSDK_TouJiEarnCoinPromptIos(58),

    @SerializedName(value = "59")
    NovelSDK_TouJiEarnCoinPromptArd(59),

    @SerializedName(value = "60")
    NovelSDK_OpenAppReceiveCoinsV2(60),

    @SerializedName(value = "61")
    Novel_UseAPPAndWithdraw(61),

    @SerializedName(value = "62")
    NovelFMLite_EarnCoinPrompt(62),

    @SerializedName(value = "63")
    NovelFMLite_RewardGoldCoinPrompt(63),

    @SerializedName(value = "64")
    NovelSDK_DYHSRemindReceiveCoins(64),

    @SerializedName(value = "65")
    Novel_ChapterNeedAdForFree(65),

    @SerializedName(value = "66")
    NovelSDK_StoryAudioPlayerTip1(66),

    @SerializedName(value = "67")
    NovelSDK_StoryAudioPlayerTip2(67),

    @SerializedName(value = "68")
    NovelGoldCoinIOSPrompt(68),

    @SerializedName(value = "69")
    NovelFMLadderRewardPrompt(69),

    @SerializedName(value = "70")
    NovelSDK_OpenPlayerGetTimePrompt(70),

    @SerializedName(value = "71")
    NovelSDK_GetTimePrompt(71),

    @SerializedName(value = "72")
    NovelSDK_ListenTimeOutPrompt(72),

    @SerializedName(value = "73")
    NovelSDK_GetTimeSuccessPrompt(73),

    /**
     * Codes 74 to 79 alternate between SimilarBook and OtherBook names, first plain, then
     * WithNameV1, then WithNameV2. Even codes therefore carry the SimilarBook names and odd codes
     * the OtherBook ones.
     */
    @SerializedName(value = "74")
    NovelFM_RecommendSimilarBook(74),

    @SerializedName(value = "75")
    NovelFM_RecommendOtherBook(75),

    @SerializedName(value = "76")
    NovelFM_RecommendSimilarBookWithNameV1(76),

    @SerializedName(value = "77")
    NovelFM_RecommendOtherBookWithNameV1(77),

    @SerializedName(value = "78")
    NovelFM_RecommendSimilarBookWithNameV2(78),

    @SerializedName(value = "79")
    NovelFM_RecommendOtherBookWithNameV2(79),

    /**
     * Values 1 to 80 run without a gap, and the outer switch in findByValue has one case for each;
     * a new code 81 would need both a constant and a case there.
     */
    @SerializedName(value = "80")
    NovelSDK_OpenPlayerFreeListen(80),

    /**
     * The second block starts here with ordinal 80 but value 101. findByValue reaches these three
     * only after the outer switch falls to its default.
     */
    @SerializedName(value = "101")
    I18n_ItemLack1AudioGoNext(101),

    @SerializedName(value = "102")
    I18n_ItemLackNAudioGoNext(102),

    @SerializedName(value = "103")
    I18n_ItemLackNAudioStop(103),

    /**
     * The third block starts here with ordinal 83 for value 201. findByValue finds these only
     * after both outer switches fall through.
     */
    @SerializedName(value = "201")
    Novelsale_ChapterNoVideo(201),

    @SerializedName(value = "202")
    Novelsale_ChapterUnlock(202),

    /**
     * A constant added after this one also needs a case in findByValue. Without that case, Gson
     * still maps its string, but findByValue returns null for its number.
     */
    @SerializedName(value = "203")
    Novelsale_BookPlayFinish(203);

    /**
     * Set once by the constructor from the literal in parentheses and never changed afterwards.
     */
    private final int value;

    /**
     * Enum constructors are implicitly private, so only the constants above create instances.
     */
    SentenceTemplate(int value) {
        this.value = value;
    }

    /**
     * Returns the constant whose value equals the argument, or null for any code not listed, so
     * callers must check for null. Each tier is a switch on the same int, tried in order: 1 to 80,
     * then 101 to 103, then 201 to 203.
     */
    public static SentenceTemplate findByValue(int value) {
        // Handles the first block directly; for example, findByValue(45) hits case 45 and returns
        // NovelFM_RewardTomatoPrompt without reaching the nested switches.
        switch (value) {
            // There is no case 0, so an unset int code, which defaults to 0 in Java, finds no
            // template here.
            case 1:
                return GoldCoinPrompt;
            case 2:
                return WatchVideoPrompt_Channel;
            case 3:
                return PlayerWatchVideoPrompt_Channel;
            case 4:
                return PlayOverLatest_Novel;
            case 5:
                return PlayOverLast_Novel;
            case 6:
                return ListenGoldCoinPrompt_NovelFM;
            case 7:
                return ListenDrawCardPrompt_NovelFM;
            case 8:
                return StartSendCash_NovelFM;
            case 9:
                return StartSendCashOneMinute_NovelFM;
            case 10:
                return ListenGoldCoinPromptWelfare_NovelFM;
            case 11:
                return RecommendNextBook_NovelFM;
            case 12:
                return GoldCoinPrompt_Ios_NovelFM;
            case 13:
                return GoldCoinPrompt_Tomato_NovelFM;
            case 14:
                return StartSendCash_v2_NovelFM;
            case 15:
                return Advertisement_Novel;
            case 16:
                return AdvertisementGoldcoin_Novel;
            case 17:
                return AdvertisementTomato_Novel;
            case 18:
                return Advertisement_Novel_V2;
            case 19:
                return AdvertisementGoldcoin_Novel_V2;
            case 20:
                return AdvertisementTomato_Novel_V2;
            case 21:
                return GoldCoinPrompt_Android_Earn;
            case 22:
                return GoldCoinPrompt_Android_Wait;
            case 23:
                return GoldCoinPrompt_Android_SimpleWithPre;
            case 24:
                return GoldCoinPrompt_Android_Simple;
            case 25:
                return GoldCoinPrompt_IOS_Earn;
            case 26:
                return GoldCoinPrompt_IOS_Wait;
            case 27:
                return GoldCoinPrompt_IOS_SimpleWithPre;
            case 28:
                return GoldCoinPrompt_IOS_Simple;
            case 29:
                return PlayOverLatest_Novel_Recommend_Dynamic;
            case 30:
                return PlayOverLatest_Novel_Recommend_Static;
            case 31:
                return NovelSale_OpenAppAndRecharge;
            case 32:
                return NovelSDK_RemindReceiveCoins;
            case 33:
                return WatchADVideoPrompt_Channel;
            case 34:
                return NovelSDK_PlayOutOfTime;
            case 35:
                return NovelSDK_OpenAppReceiveCoins;
            case 36:
                return NovelFM_AutoPlayNextChapterTips;
            case 37:
                return NovelSDK_RecommendBook4NewUser;
            case 38:
                return NovelSDK_RecommendBook;
            case 39:
                return Novel_PurchaseVipReadBook_;
            case 40:
                return NovelSDK_GetFreeAdTimePrompt;
            case 41:
                return NovelSDK_EarnCoinPrompt;
            case 42:
                return NovelFM_EarnCoinPrompt;
            case 43:
                return NovelFM_EarnTomatoPrompt;
            case 44:
                return NovelFM_RewardGoldCoinPrompt;
            case 45:
                return NovelFM_RewardTomatoPrompt;
            case 46:
                return NovelSDK_GetFreeAdTimeInPlayerPrompt;
            case 47:
                return NovelFM_LowPricePurchaseVIPPrompt;
            case 48:
                return NovelSDK_ListenTimeNotEnoughPrompt;
            case 49:
                return NovelFM_VIPWillExpirePrompt;
            case 50:
                return NovelFM_VIPWillExpireWithRewardVIP;
            case 51:
                return NovelFM_VIPHasExpiredAndLessFreeAd;
            case 52:
                return NovelFM_VIPHasExpiredAndLessFreeAdWihtRewardVIP;
            case 53:
                return NovelFM_VIPHasExpiredAndNoFreeAd;
            case 54:
                return NovelFM_VIPHasExpiredAndNoFreeAdWihtRewardVIP;
            case 55:
                return NovelSDK_ContinuePlayTip1;
            case 56:
                return NovelSDK_ContinuePlayTip2;
            case 57:
                return NovelSDK_OpenAppReceiveCoinsIos;
            case 58:
                return NovelSDK_TouJiEarnCoinPromptIos;
            case 59:
                return NovelSDK_TouJiEarnCoinPromptArd;
            case 60:
                return NovelSDK_OpenAppReceiveCoinsV2;
            case 61:
                return Novel_UseAPPAndWithdraw;
            case 62:
                return NovelFMLite_EarnCoinPrompt;
            case 63:
                return NovelFMLite_RewardGoldCoinPrompt;
            case 64:
                return NovelSDK_DYHSRemindReceiveCoins;
            case 65:
                return Novel_ChapterNeedAdForFree;
            case 66:
                return NovelSDK_StoryAudioPlayerTip1;
            case 67:
                return NovelSDK_StoryAudioPlayerTip2;
            case 68:
                return NovelGoldCoinIOSPrompt;
            case 69:
                return NovelFMLadderRewardPrompt;
            case 70:
                return NovelSDK_OpenPlayerGetTimePrompt;
            case 71:
                return NovelSDK_GetTimePrompt;
            case 72:
                return NovelSDK_ListenTimeOutPrompt;
            case 73:
                return NovelSDK_GetTimeSuccessPrompt;
            case 74:
                return NovelFM_RecommendSimilarBook;
            case 75:
                return NovelFM_RecommendOtherBook;
            case 76:
                return NovelFM_RecommendSimilarBookWithNameV1;
            case 77:
                return NovelFM_RecommendOtherBookWithNameV1;
            case 78:
                return NovelFM_RecommendSimilarBookWithNameV2;
            case 79:
                return NovelFM_RecommendOtherBookWithNameV2;
            // The outer switch ends at 80. A case naming a constant that does not exist fails to
            // compile, so the compiler checks only that direction.
            case 80:
                return NovelSDK_OpenPlayerFreeListen;
            // Every value outside 1 to 80 lands here, including negatives and 81 to 100, before
            // the block checks below.
            default: {
                // Switches again on the unchanged value. For example, findByValue(102) misses the
                // outer switch, enters this one and returns I18n_ItemLackNAudioGoNext.
                switch (value) {
                    // The inner switch runs only from the outer default. If a code were also
                    // listed in the outer switch, the outer case would win and this one would
                    // never run.
                    case 101:
                        return I18n_ItemLack1AudioGoNext;
                    case 102:
                        return I18n_ItemLackNAudioGoNext;
                    case 103:
                        return I18n_ItemLackNAudioStop;
                    default: {
                        // Last tier: findByValue(203) passes both defaults and returns
                        // Novelsale_BookPlayFinish.
                        switch (value) {
                            case 201:
                                return Novelsale_ChapterNoVideo;
                            case 202:
                                return Novelsale_ChapterUnlock;
                            case 203:
                                return Novelsale_BookPlayFinish;
                            // Reached by any code in no block; for example, findByValue(150) falls
                            // through all three switches and returns null, as do 104 and 204.
                            // Nothing is thrown, so an unchecked result fails later wherever it is
                            // dereferenced.
                            default:
                                return null;
                        }
                    }
                }
            }
        }
    }

    /**
     * For every constant c, findByValue(c.getValue()) returns c, since each case returns the
     * constant built with that same number.
     */
    public int getValue() {
        return this.value;
    }
}
