package com.bytedance.rpc.model;

import com.google.gson.annotations.SerializedName;

/**
 * Newer tag classification, used in tagTypesList. Some names match the first tag set, but the
 * numbers differ: Funny is 2 here and 4 there, and HeartWrenching is 14 here and 1 there. Never
 * convert between the two sets by name or ordinal.
 */
public enum GoldenSayingTagTypeV2 {
    /**
     * <pre>
     * 未知分类，兼容历史分类数据
     * </pre>
     *
     * <code>UNKNOWN = 0;</code>
     */
    @SerializedName("0") Unknown(0),
    /**
     * <pre>
     * 病娇甜宠
     * </pre>
     *
     * <code>YANDERE = 1;</code>
     */
    @SerializedName("1") Yandere(1),
    /**
     * <pre>
     * 沙雕搞笑
     * </pre>
     *
     * <code>FUNNY = 2;</code>
     */
    @SerializedName("2") Funny(2),
    /**
     * <pre>
     * 暗恋甜宠
     * </pre>
     *
     * <code>SECRET_CRUSH = 3;</code>
     */
    @SerializedName("3") SecretCrush(3),
    /**
     * <pre>
     * 纯爱甜宠
     * </pre>
     *
     * <code>PURE_LOVE = 4;</code>
     */
    @SerializedName("4") PureLove(4),
    /**
     * <pre>
     * 破镜重圆
     * </pre>
     *
     * <code>REUNION = 5;</code>
     */
    @SerializedName("5") Reunion(5),
    /**
     * <pre>
     * 马甲逆袭
     * </pre>
     *
     * <code>REDEMPTION = 6;</code>
     */
    @SerializedName("6") Redemption(6),
    /**
     * <pre>
     * 一见钟情
     * </pre>
     *
     * <code>LOVE_AT_FIRST_SIGHT = 7;</code>
     */
    @SerializedName("7") LoveAtFirstSight(7),
    /**
     * <pre>
     * 超甜
     * </pre>
     *
     * <code>HIGH_SUGAR = 8;</code>
     */
    @SerializedName("8") HighSugar(8),
    /**
     * <pre>
     * 暧昧拉扯
     * </pre>
     *
     * <code>AMBIGUOUS = 9;</code>
     */
    @SerializedName("9") Ambiguous(9),
    /**
     * <pre>
     * 治愈
     * </pre>
     *
     * <code>HEALING = 10;</code>
     */
    @SerializedName("10") Healing(10),
    /**
     * <pre>
     * 燃爆
     * </pre>
     *
     * <code>HIGH_BURNING = 11;</code>
     */
    @SerializedName("11") HighBurning(11),
    /**
     * <pre>
     * 甜宠
     * </pre>
     *
     * <code>SWEET_PET = 12;</code>
     */
    @SerializedName("12") SweetPet(12),
    /**
     * <pre>
     * 难忘+遗憾
     * </pre>
     *
     * <code>UNFORGETTABLE_REGRET = 13;</code>
     */
    @SerializedName("13") UnforgettableRegret(13),
    /**
     * <pre>
     * 催泪虐心
     * </pre>
     *
     * <code>HEART_WRENCHING = 14;</code>
     */
    @SerializedName("14") HeartWrenching(14),
    ;

    private final int value;

    private GoldenSayingTagTypeV2(int value) {
        // Wire number. Values 0 to 14 are contiguous and happen to equal the ordinals, but the
        // code reads this field, not ordinal().
        this.value = value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static GoldenSayingTagTypeV2 findByValue(int value) {
        // Switch over the explicit wire numbers. For example, 14 gives HeartWrenching.
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Yandere;
            case 2:
                return Funny;
            case 3:
                return SecretCrush;
            case 4:
                return PureLove;
            case 5:
                return Reunion;
            case 6:
                return Redemption;
            case 7:
                return LoveAtFirstSight;
            case 8:
                return HighSugar;
            case 9:
                return Ambiguous;
            case 10:
                return Healing;
            case 11:
                return HighBurning;
            case 12:
                return SweetPet;
            case 13:
                return UnforgettableRegret;
            case 14:
                return HeartWrenching;
            default:
                // Any number above 14 or below 0 yields null, including values a newer server may
                // send.
                return null;
        }
    }

    /**
     * @return The numeric wire value of this enum entry.
     */
    public int getValue() {
        return value;
    }
}
