package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.FieldName;

/**
 * Sentence template ids; values jump from 67 to 101 and 201, so the ordinal never equals the wire
 * value.
 */
@RpcKeep
public enum SentenceTemplate {
    /**
     * Each FieldName string must match the constructor value, because the serializer keys on the
     * string while findByValue keys on the int.
     */
    @FieldName("1")
    GoldCoinPrompt(1),
    @FieldName("2")
    WatchVideoPrompt_Channel(2),
    @FieldName("3")
    PlayerWatchVideoPrompt_Channel(3),
    @FieldName("4")
    PlayOverLatest_Novel(4),
    @FieldName("5")
    PlayOverLast_Novel(5),
    @FieldName("6")
    ListenGoldCoinPrompt_NovelFM(6),
    @FieldName("7")
    ListenDrawCardPrompt_NovelFM(7),
    @FieldName("8")
    StartSendCash_NovelFM(8),
    @FieldName("9")
    StartSendCashOneMinute_NovelFM(9),
    @FieldName("10")
    ListenGoldCoinPromptWelfare_NovelFM(10),
    @FieldName("11")
    RecommendNextBook_NovelFM(11),
    @FieldName("12")
    GoldCoinPrompt_Ios_NovelFM(12),
    @FieldName("13")
    GoldCoinPrompt_Tomato_NovelFM(13),
    @FieldName("14")
    StartSendCash_v2_NovelFM(14),
    @FieldName("15")
    Advertisement_Novel(15),
    @FieldName("16")
    AdvertisementGoldcoin_Novel(16),
    @FieldName("17")
    AdvertisementTomato_Novel(17),
    @FieldName("18")
    Advertisement_Novel_V2(18),
    @FieldName("19")
    AdvertisementGoldcoin_Novel_V2(19),
    @FieldName("20")
    AdvertisementTomato_Novel_V2(20),
    @FieldName("21")
    GoldCoinPrompt_Android_Earn(21),
    @FieldName("22")
    GoldCoinPrompt_Android_Wait(22),
    @FieldName("23")
    GoldCoinPrompt_Android_SimpleWithPre(23),
    @FieldName("24")
    GoldCoinPrompt_Android_Simple(24),
    @FieldName("25")
    GoldCoinPrompt_IOS_Earn(25),
    @FieldName("26")
    GoldCoinPrompt_IOS_Wait(26),
    @FieldName("27")
    GoldCoinPrompt_IOS_SimpleWithPre(27),
    @FieldName("28")
    GoldCoinPrompt_IOS_Simple(28),
    @FieldName("29")
    PlayOverLatest_Novel_Recommend_Dynamic(29),
    @FieldName("30")
    PlayOverLatest_Novel_Recommend_Static(30),
    @FieldName("31")
    NovelSale_OpenAppAndRecharge(31),
    @FieldName("32")
    NovelSDK_RemindReceiveCoins(32),
    @FieldName("33")
    WatchADVideoPrompt_Channel(33),
    @FieldName("34")
    NovelSDK_PlayOutOfTime(34),
    @FieldName("35")
    NovelSDK_OpenAppReceiveCoins(35),
    @FieldName("36")
    NovelFM_AutoPlayNextChapterTips(36),
    @FieldName("37")
    NovelSDK_RecommendBook4NewUser(37),
    @FieldName("38")
    NovelSDK_RecommendBook(38),
    /**
     * The trailing underscore is part of the constant name; renaming it changes the enum name that
     * serialization may use.
     */
    @FieldName("39")
    Novel_PurchaseVipReadBook_(39),
    @FieldName("40")
    NovelSDK_GetFreeAdTimePrompt(40),
    @FieldName("41")
    NovelSDK_EarnCoinPrompt(41),
    @FieldName("42")
    NovelFM_EarnCoinPrompt(42),
    @FieldName("43")
    NovelFM_EarnTomatoPrompt(43),
    @FieldName("44")
    NovelFM_RewardGoldCoinPrompt(44),
    @FieldName("45")
    NovelFM_RewardTomatoPrompt(45),
    @FieldName("46")
    NovelSDK_GetFreeAdTimeInPlayerPrompt(46),
    @FieldName("47")
    NovelFM_LowPricePurchaseVIPPrompt(47),
    @FieldName("48")
    NovelSDK_ListenTimeNotEnoughPrompt(48),
    @FieldName("49")
    NovelFM_VIPWillExpirePrompt(49),
    @FieldName("50")
    NovelFM_VIPWillExpireWithRewardVIP(50),
    @FieldName("51")
    NovelFM_VIPHasExpiredAndLessFreeAd(51),
    @FieldName("52")
    NovelFM_VIPHasExpiredAndLessFreeAdWihtRewardVIP(52),
    @FieldName("53")
    NovelFM_VIPHasExpiredAndNoFreeAd(53),
    @FieldName("54")
    NovelFM_VIPHasExpiredAndNoFreeAdWihtRewardVIP(54),
    @FieldName("55")
    NovelSDK_ContinuePlayTip1(55),
    @FieldName("56")
    NovelSDK_ContinuePlayTip2(56),
    @FieldName("57")
    NovelSDK_OpenAppReceiveCoinsIos(57),
    @FieldName("58")
    NovelSDK_TouJiEarnCoinPromptIos(58),
    @FieldName("59")
    NovelSDK_TouJiEarnCoinPromptArd(59),
    @FieldName("60")
    NovelSDK_OpenAppReceiveCoinsV2(60),
    @FieldName("61")
    Novel_UseAPPAndWithdraw(61),
    @FieldName("62")
    NovelFMLite_EarnCoinPrompt(62),
    @FieldName("63")
    NovelFMLite_RewardGoldCoinPrompt(63),
    @FieldName("64")
    NovelSDK_DYHSRemindReceiveCoins(64),
    @FieldName("65")
    Novel_ChapterNeedAdForFree(65),
    @FieldName("66")
    NovelSDK_StoryAudioPlayerTip1(66),
    @FieldName("67")
    NovelSDK_StoryAudioPlayerTip2(67),
    /**
     * Values 101 to 103 form a separate block; new entries in the low range must stay below 101 to
     * avoid collisions.
     */
    @FieldName("101")
    I18n_ItemLack1AudioGoNext(101),
    @FieldName("102")
    I18n_ItemLackNAudioGoNext(102),
    @FieldName("103")
    I18n_ItemLackNAudioStop(103),
    /**
     * Values 201 to 203 form a third block, matched by the innermost switch in findByValue.
     */
    @FieldName("201")
    Novelsale_ChapterNoVideo(201),
    @FieldName("202")
    Novelsale_ChapterUnlock(202),
    @FieldName("203")
    Novelsale_BookPlayFinish(203);

    private final int value;

    private SentenceTemplate(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Maps a wire int to its constant, returning null for gaps such as 68 to 100 and for unknown
     * values. Adding a constant means adding a case here too, or lookups for it return null.
     */
    public static SentenceTemplate findByValue(int value) {
        switch (value) {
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
            // Values outside 1 to 67 fall through to the nested switches, which try 101 to 103 and
            // then 201 to 203, so findByValue(150) returns null.
            default:
                switch (value) {
                    case 101:
                        return I18n_ItemLack1AudioGoNext;
                    case 102:
                        return I18n_ItemLackNAudioGoNext;
                    case 103:
                        return I18n_ItemLackNAudioStop;
                    default:
                        switch (value) {
                            case 201:
                                return Novelsale_ChapterNoVideo;
                            case 202:
                                return Novelsale_ChapterUnlock;
                            case 203:
                                return Novelsale_BookPlayFinish;
                            // Only reached when no block matched; null tells callers the value is
                            // unknown.
                            default:
                                return null;
                        }
                }
        }
    }
}
