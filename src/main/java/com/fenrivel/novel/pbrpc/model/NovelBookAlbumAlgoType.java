/*
 * Lists the algorithm types a book album can carry over RPC, each constant tied to a fixed int
 * code. The codes fall in blocks, 0–7, 101–114, 201–204, 301, 401–410 and 501–505, with gaps
 * between them. Each @b string is the decimal text of the same code. findByValue maps a raw int
 * back to its constant through an explicit switch, so the constructor argument, the annotation and
 * the switch case must all be kept in step when a constant is added or renumbered.
 */
package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

@RpcKeep
public enum NovelBookAlbumAlgoType {
    @b("0")
    FIXED(0),
    @b("1")
    RECOMMEND(1),
    @b("2")
    CATEGORY(2),
    @b("3")
    ADMIN_CONFIG(3),
    @b("4")
    REQUEST_BOOK(4),
    @b("5")
    REQUEST_CATEGORY(5),
    @b("6")
    GROWTH_SCORE(6),
    @b("7")
    POOL_INFO(7),
    /**
     * From here the codes jump to 101, so ordinal() no longer equals the code (RANK_LIST_RECOM has
     * ordinal 8 but code 101); use getValue for the wire number, never the ordinal.
     */
    @b("101")
    RANK_LIST_RECOM(101),
    @b("102")
    RANK_LIST_END(102),
    @b("103")
    RANK_LIST_HOTSEARCH(103),
    @b("104")
    RANK_LIST_INCR_QUERY(104),
    @b("105")
    RANK_LIST_UPDATE(105),
    @b("106")
    RANK_LIST_HOT_SELL(106),
    @b("107")
    RANK_LIST_HOT_READ(107),
    @b("108")
    RANK_LIST_DARK_HORSE(108),
    @b("109")
    RANK_LIST_AUDIO(109),
    @b("110")
    RANK_LIST_MALE(110),
    @b("111")
    RANK_LIST_FEMALE(111),
    @b("112")
    RANK_LIST_HIGH_SCORE(112),
    @b("113")
    RANK_LIST_ALBUM_HOT(113),
    @b("114")
    RANK_LIST_ALBUM_TOP(114),
    @b("201")
    WD_RANK_LIST_DEFAULT(201),
    @b("202")
    WD_RANK_LIST_GROWTH(202),
    @b("203")
    WD_CATEGORY_FIXED(203),
    @b("204")
    WD_CATEGORY_HIGH_SCORE(204),
    /**
     * SEARCH_RECALL_CATEGORY is the only code in the 300 block, so findByValue(302) returns null.
     */
    @b("301")
    SEARCH_RECALL_CATEGORY(301),
    @b("401")
    COMIC_ALGO(401),
    @b("402")
    COMIC_MANUAL(402),
    @b("403")
    COMIC_ALGO_MANUAL(403),
    @b("404")
    COMIC_LIMITED_FREE(404),
    @b("405")
    COMIC_WAIT_FREE(405),
    @b("406")
    COMIC_SIMILAR_CATEGORY(406),
    @b("407")
    COMIC_READING_PASS(407),
    @b("408")
    COMIC_NOVEL_PUBLISH_ALGO(408),
    @b("409")
    COMIC_NOVEL_PUBLISH_FREE(409),
    @b("410")
    COMIC_NOVEL_PUBLISH_PAY(410),
    @b("501")
    NOVELSALE_HOT_VIDEO(501),
    @b("502")
    NOVELSALE_NEW_VIDEO(502),
    @b("503")
    NOVELSALE_CITY_CATEGORY(503),
    @b("504")
    NOVELSALE_MODERN_CATEGORY(504),
    @b("505")
    NOVELSALE_ANCIENT_CATEGORY(505);

    /**
     * Set only by the constructor, so getValue returns exactly the number given in the constant
     * list, for example 108 for RANK_LIST_DARK_HORSE.
     */
    private final int value;

    NovelBookAlbumAlgoType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Resolves a code through a switch that names every constant rather than by scanning values(),
     * so a new constant cannot be found here until its case is added. A code that falls in a gap,
     * such as 8 or 100, returns null, so callers must check for null before using the result.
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

            // Any code outside the listed blocks lands here, including negative ones, and yields
            // null rather than an exception.
            default:
                return null;
        }
    }
}
