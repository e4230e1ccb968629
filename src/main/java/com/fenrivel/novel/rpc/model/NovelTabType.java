/*
 * Defines the tab kinds as integer-coded constants that travel in two forms: Gson reads and writes
 * each constant as its @SerializedName string, while other code converts with getValue and
 * findByValue. The codes are grouped in sparse ranges: 0 to 9, 20 to 22, 40 to 44, 60 to 61, and
 * 80. Most integers between those ranges have no constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum NovelTabType
{
    /**
     * Gson maps each constant to this annotated string, not to the constant's name. Renaming a
     * constant leaves the wire form unchanged, but changing the string breaks existing payloads.
     */
    @SerializedName("0")
    FEMALE(0),
    @SerializedName("1")
    MALE(1),
    @SerializedName("2")
    RECOMMEND(2),
    @SerializedName("3")
    NEW_BOOK(3),
    @SerializedName("4")
    VIDEO(4),
    @SerializedName("5")
    AUDIO(5),
    @SerializedName("6")
    PUBLICATION(6),
    @SerializedName("7")
    WD_DEFAULT(7),
    @SerializedName("8")
    AUDIO_BOOK(8),
    @SerializedName("9")
    FEED_MIX(9),

    @SerializedName("20")
    COMIC_RECOMMEND(20),
    @SerializedName("21")
    COMIC_CATEGORY(21),
    @SerializedName("22")
    COMIC_RANK_LIST(22),

    @SerializedName("40")
    AUDIO_RECOMMEND(40),
    @SerializedName("41")
    AUDIO_CATEGORY(41),
    @SerializedName("42")
    AUDIO_RANK_LIST(42),
    @SerializedName("43")
    AUDIO_MALE(43),
    @SerializedName("44")
    AUDIO_FEMALE(44),
    @SerializedName("60")
    STORY_ALBUM_RANK_LIST(60),
    @SerializedName("61")
    STORY_ALBUM_CATEGORY_RANK_LIST(61),
    @SerializedName("80")
    PLAYLET_HOMEPAGE(80);

    private final int value;
    private NovelTabType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

    /**
     * Maps a wire code back to its constant through an explicit switch rather than a scan of
     * values(), so every new constant also needs a new case here.
     */
    public static NovelTabType findByValue(int value)
    {
        // Each case must match both the constructor argument and the @SerializedName string of its constant, or
        // a lookup by value and the annotated name will disagree.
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
        case 60:
            return STORY_ALBUM_RANK_LIST;
        case 61:
            return STORY_ALBUM_CATEGORY_RANK_LIST;
        case 80:
            return PLAYLET_HOMEPAGE;
        // Any code outside the listed ones, such as 10 or 45, yields null, so callers must check
        // the result before using it.
        default:
            return null;
        }
    }
}
