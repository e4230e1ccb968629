/*
 * Enum of algorithm type codes for book albums, with values in separate ranges: 0 to 7, 101 to
 * 109, 201 to 202, and 301. Gson serializes each constant as the string in its SerializedName,
 * while findByValue maps the plain int back. When constants are added, the annotation, the
 * constructor value and the switch case must all agree.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

/**
 *  101-200：小说排行榜算法类型
 */

public enum NovelBookAlbumAlgoType {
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

    @SerializedName("101")
    RANK_LIST_RECOM(101),   //  小说  推荐榜

    @SerializedName("102")
    RANK_LIST_END(102), // 小说  完结榜

    @SerializedName("103")
    RANK_LIST_HOTSEARCH(103),   // 小说 热搜榜

    @SerializedName("104")
    RANK_LIST_INCR_QUERY(104),  // 小说 分类榜

    @SerializedName("105")
    RANK_LIST_UPDATE(105), // 小说 新书榜

    @SerializedName("106")
    RANK_LIST_HOT_SELL(106), // 小说 畅销榜

    @SerializedName("107")
    RANK_LIST_HOT_READ(107), // 小说 热读榜

    @SerializedName("108")
    RANK_LIST_DARK_HORSE(108), // 小说 黑马榜

    @SerializedName("109")
    RANK_LIST_AUDIO(109), // 小说 音频榜

    @SerializedName("201")
    WD_RANK_LIST_DEFAULT(201), // WD 默认

    @SerializedName("202")
    WD_RANK_LIST_GROWTH(202), // WD 增长榜

    @SerializedName("301")
    SEARCH_RECALL_CATEGORY(301),


    ;

    /**
     * Int code carried in payloads. The SerializedName on each constant repeats it as text for
     * Gson, so the two must match.
     */
    public final int value;

    NovelBookAlbumAlgoType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Switch lookup from a code to its constant. Gaps such as 8 to 100, 110 to 200 or 203 to 300
     * fall through to default.
     */
    public static NovelBookAlbumAlgoType findByValue(int value) {
        switch(value) {
            case 0: return FIXED;
            case 1: return RECOMMEND;
            case 2: return CATEGORY;
            case 3: return ADMIN_CONFIG;
            case 4: return REQUEST_BOOK;
            case 5: return REQUEST_CATEGORY;

            case 6: return GROWTH_SCORE;
            case 7: return POOL_INFO;
            case 101: return RANK_LIST_RECOM;
            case 102: return RANK_LIST_END;
            case 103: return RANK_LIST_HOTSEARCH;
            case 104: return RANK_LIST_INCR_QUERY;

            case 105: return RANK_LIST_UPDATE;
            case 106: return RANK_LIST_HOT_SELL;
            case 107: return RANK_LIST_HOT_READ;
            case 108: return RANK_LIST_DARK_HORSE;
            case 109: return RANK_LIST_AUDIO;
            case 201: return WD_RANK_LIST_DEFAULT;
            case 202: return WD_RANK_LIST_GROWTH;

            case 301: return SEARCH_RECALL_CATEGORY;
            // Returns null for unknown codes, so a caller that receives a code this enum does not
            // list gets null and must handle it.
            default: return null;
        }
    }
}
