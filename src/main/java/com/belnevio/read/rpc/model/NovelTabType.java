/*
 * Maps integer tab codes used in RPC models to named constants. Each constant's Gson
 * @SerializedName text matches its value, so JSON carries the number, and findByValue reverses
 * getValue through a switch, returning null for unknown codes. Values come in groups with gaps
 * between them: 0-9, 20-22, 40-45, 60-61 and 80-81.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum NovelTabType {
    /**
     * FEMALE through FEED_MIX have ordinals equal to their values (0 to 9). From COMIC_RECOMMEND
     * onward they split, with ordinal 10 against value 20, so store getValue and not ordinal().
     */
    @SerializedName(value = "0")		FEMALE(0), //女生tab

    @SerializedName(value = "1")		MALE(1), //男生tab

    @SerializedName(value = "2")		RECOMMEND(2), //推荐tab

    @SerializedName(value = "3")		NEW_BOOK(3), //新书tab

    @SerializedName(value = "4")		VIDEO(4), //视频tab

    @SerializedName(value = "5")		AUDIO(5), //听书tab

    @SerializedName(value = "6")		PUBLICATION(6), //出版tab

    @SerializedName(value = "7")		WD_DEFAULT(7), //大众阅读默认品类

    @SerializedName(value = "8")		AUDIO_BOOK(8), //有声书tab

    @SerializedName(value = "9")		FEED_MIX(9), //混合流tab

    @SerializedName(value = "20")		COMIC_RECOMMEND(20), //漫画推荐tab

    @SerializedName(value = "21")		COMIC_CATEGORY(21), //漫画分类tab

    @SerializedName(value = "22")		COMIC_RANK_LIST(22), //漫画榜单tab

    @SerializedName(value = "40")		AUDIO_RECOMMEND(40), //听书推荐tab

    @SerializedName(value = "41")		AUDIO_CATEGORY(41), //听书分类tab

    @SerializedName(value = "42")		AUDIO_RANK_LIST(42), //听书榜单tab

    @SerializedName(value = "43")		AUDIO_MALE(43),

    @SerializedName(value = "44")		AUDIO_FEMALE(44),

    @SerializedName(value = "45")		AUDIO_LANDING(45), //听书落地页tab

    @SerializedName(value = "60")		STORY_ALBUM_RANK_LIST(60), //听书专辑榜单tab

    @SerializedName(value = "61")		STORY_ALBUM_CATEGORY_RANK_LIST(61), //听书专辑分类榜单tab

    @SerializedName(value = "80")		PLAYLET_HOMEPAGE(80), //短剧主页tab

    @SerializedName(value = "81")		PLAYLET_HOMEPAGE_FEED(81), //短剧主页流tab

    /**
     * New constants go above this semicolon and each needs a matching case in findByValue, or
     * lookup by its code returns null.
     */
    ;

    NovelTabType(int value) {
        this.value = value;
    }

    private final int value;

    public int getValue() {
        return value;
    }

    /**
     * Returns the constant whose value equals the argument. Any code outside the listed groups,
     * such as 10, 23 or -1, matches no case.
     */
    public static NovelTabType findByValue(int value) {
        switch (value) {
            case 0:
                return FEMALE;

            case 1:
                return MALE;

            case 2:
                return RECOMMEND;

            case 3:
                return NEW_BOOK;

            case 4:
                return VIDEO;

            case 5:
                return AUDIO;

            case 6:
                return PUBLICATION;

            case 7:
                return WD_DEFAULT;

            case 8:
                return AUDIO_BOOK;

            case 9:
                return FEED_MIX;

            case 20:
                return COMIC_RECOMMEND;

            case 21:
                return COMIC_CATEGORY;

            case 22:
                return COMIC_RANK_LIST;

            case 40:
                return AUDIO_RECOMMEND;

            case 41:
                return AUDIO_CATEGORY;

            case 42:
                return AUDIO_RANK_LIST;

            case 43:
                return AUDIO_MALE;

            case 44:
                return AUDIO_FEMALE;

            case 45:
                return AUDIO_LANDING;

            case 60:
                return STORY_ALBUM_RANK_LIST;

            case 61:
                return STORY_ALBUM_CATEGORY_RANK_LIST;

            case 80:
                return PLAYLET_HOMEPAGE;

            case 81:
                return PLAYLET_HOMEPAGE_FEED;
        }
        // Unknown codes end here as null, so callers must check before using the result.
        return null;
    }

}
