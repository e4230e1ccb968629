/*
 * Enumerates album algorithm types as int codes grouped in the blocks 0 to 7, 101 to 114, 201 to
 * 204, 301, 401 to 410 and 501 to 505. findByValue turns a code into its constant, getValue
 * returns the code, and Gson writes each constant as its @SerializedName string. The annotation,
 * the constructor argument and the switch case of each constant must hold the same number.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum NovelBookAlbumAlgoType {
    /**
     * Gson writes FIXED as the string "0"; the constant's name does not appear in JSON output.
     */
    @SerializedName("0")
    FIXED(0),

    @SerializedName("1")
    RECOMMEND(1),

    @SerializedName("2")
    CATEGORY(2),

    @SerializedName("3")
    ADMIN_CONFIG(3),

    @SerializedName("4")
    REQUEST_BOOK(4),

    @SerializedName("5")
    REQUEST_CATEGORY(5),

    @SerializedName("6")
    GROWTH_SCORE(6),

    @SerializedName("7")
    POOL_INFO(7),

    /**
     * Codes 8 to 100 have no constant, so findByValue returns null for them.
     */
    @SerializedName("101")
    RANK_LIST_RECOM(101),

    @SerializedName("102")
    RANK_LIST_END(102),

    @SerializedName("103")
    RANK_LIST_HOTSEARCH(103),

    @SerializedName("104")
    RANK_LIST_INCR_QUERY(104),

    @SerializedName("105")
    RANK_LIST_UPDATE(105),

    @SerializedName("106")
    RANK_LIST_HOT_SELL(106),

    @SerializedName("107")
    RANK_LIST_HOT_READ(107),

    @SerializedName("108")
    RANK_LIST_DARK_HORSE(108),

    @SerializedName("109")
    RANK_LIST_AUDIO(109),

    @SerializedName("110")
    RANK_LIST_MALE(110),

    @SerializedName("111")
    RANK_LIST_FEMALE(111),

    @SerializedName("112")
    RANK_LIST_HIGH_SCORE(112),

    @SerializedName("113")
    RANK_LIST_ALBUM_HOT(113),

    @SerializedName("114")
    RANK_LIST_ALBUM_TOP(114),

    @SerializedName("201")
    WD_RANK_LIST_DEFAULT(201),

    @SerializedName("202")
    WD_RANK_LIST_GROWTH(202),

    @SerializedName("203")
    WD_CATEGORY_FIXED(203),

    @SerializedName("204")
    WD_CATEGORY_HIGH_SCORE(204),

    /**
     * SEARCH_RECALL_CATEGORY alone occupies the 300 range, so findByValue(302) returns null.
     */
    @SerializedName("301")
    SEARCH_RECALL_CATEGORY(301),

    @SerializedName("401")
    COMIC_ALGO(401),

    @SerializedName("402")
    COMIC_MANUAL(402),

    @SerializedName("403")
    COMIC_ALGO_MANUAL(403),

    @SerializedName("404")
    COMIC_LIMITED_FREE(404),

    @SerializedName("405")
    COMIC_WAIT_FREE(405),

    @SerializedName("406")
    COMIC_SIMILAR_CATEGORY(406),

    /**
     * COMIC_READING_PASS here carries code 407, while NovelAdminCellType has a constant of the
     * same name with code 222. Converting between the two enums by name keeps the name but not the
     * code.
     */
    @SerializedName("407")
    COMIC_READING_PASS(407),

    @SerializedName("408")
    COMIC_NOVEL_PUBLISH_ALGO(408),

    @SerializedName("409")
    COMIC_NOVEL_PUBLISH_FREE(409),

    @SerializedName("410")
    COMIC_NOVEL_PUBLISH_PAY(410),

    @SerializedName("501")
    NOVELSALE_HOT_VIDEO(501),

    @SerializedName("502")
    NOVELSALE_NEW_VIDEO(502),

    @SerializedName("503")
    NOVELSALE_CITY_CATEGORY(503),

    @SerializedName("504")
    NOVELSALE_MODERN_CATEGORY(504),

    /**
     * Constants are declared in ascending code order, so for this enum sorting by ordinal also
     * sorts by code; inserting a constant out of order would end that match.
     */
    @SerializedName("505")
    NOVELSALE_ANCIENT_CATEGORY(505);

    /**
     * Fixed at construction, and no two of the 42 constants share a code.
     */
    private final int value;

    private NovelBookAlbumAlgoType(int value) {
        this.value = value;
    }

    /**
     * Looks up a constant by code with one case per constant; for example, findByValue(110)
     * returns RANK_LIST_MALE, and findByValue(115) returns null because the 100 block stops at
     * 114.
     */
    public static NovelBookAlbumAlgoType findByValue(int value) {
        switch (value) {
            case 0:
                return FIXED;
            case 1:
                return RECOMMEND;
            case 2:
                return CATEGORY;
            case 3:
                return ADMIN_CONFIG;
            case 4:
                return REQUEST_BOOK;
            case 5:
                return REQUEST_CATEGORY;
            case 6:
                return GROWTH_SCORE;
            case 7:
                return POOL_INFO;
            case 101:
                return RANK_LIST_RECOM;
            case 102:
                return RANK_LIST_END;
            case 103:
                return RANK_LIST_HOTSEARCH;
            case 104:
                return RANK_LIST_INCR_QUERY;
            case 105:
                return RANK_LIST_UPDATE;
            case 106:
                return RANK_LIST_HOT_SELL;
            case 107:
                return RANK_LIST_HOT_READ;
            case 108:
                return RANK_LIST_DARK_HORSE;
            case 109:
                return RANK_LIST_AUDIO;
            case 110:
                return RANK_LIST_MALE;
            case 111:
                return RANK_LIST_FEMALE;
            case 112:
                return RANK_LIST_HIGH_SCORE;
            case 113:
                return RANK_LIST_ALBUM_HOT;
            case 114:
                return RANK_LIST_ALBUM_TOP;
            case 201:
                return WD_RANK_LIST_DEFAULT;
            case 202:
                return WD_RANK_LIST_GROWTH;
            case 203:
                return WD_CATEGORY_FIXED;
            case 204:
                return WD_CATEGORY_HIGH_SCORE;
            case 301:
                return SEARCH_RECALL_CATEGORY;
            case 401:
                return COMIC_ALGO;
            case 402:
                return COMIC_MANUAL;
            case 403:
                return COMIC_ALGO_MANUAL;
            case 404:
                return COMIC_LIMITED_FREE;
            case 405:
                return COMIC_WAIT_FREE;
            case 406:
                return COMIC_SIMILAR_CATEGORY;
            case 407:
                return COMIC_READING_PASS;
            case 408:
                return COMIC_NOVEL_PUBLISH_ALGO;
            case 409:
                return COMIC_NOVEL_PUBLISH_FREE;
            case 410:
                return COMIC_NOVEL_PUBLISH_PAY;
            case 501:
                return NOVELSALE_HOT_VIDEO;
            case 502:
                return NOVELSALE_NEW_VIDEO;
            case 503:
                return NOVELSALE_CITY_CATEGORY;
            case 504:
                return NOVELSALE_MODERN_CATEGORY;
            case 505:
                return NOVELSALE_ANCIENT_CATEGORY;
            // Any code outside the listed blocks, including negatives and gaps such as 206 to 300,
            // ends here and returns null instead of throwing.
            default:
                return null;
        }
    }

    /**
     * Returns the same number as the constant's annotation string, for example 503 for
     * NOVELSALE_CITY_CATEGORY.
     */
    public int getValue() {
        return value;
    }
}
