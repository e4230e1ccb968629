package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

public enum NovelShowType {
    /**
     * BASE is the only negative code and stands for no real layout; it groups shared cell settings
     * and should not be told apart by the client.
     */
    @SerializedName("-1")
    BASE(-1), // 虚拟类型用于统一管理cell 相关配置Size/Style等，单独的独立样式可以直接在此扩充，但是请勿在端上区分

    @SerializedName("1")
    SEARCH_BOOK(1),

    /**
     * Codes are grouped by range: 200 to 219 general layouts, 300 to 313 WD, 400 to 409 comic.
     * Keep new constants within their range and unique.
     */
    @SerializedName("200")
    READ_HISTORY(200),  // 阅读历史

    @SerializedName("201")
    BOOK_SHELF(201), // 书架

    @SerializedName("202")
    MULTI_PICTURE(202), // 多图

    @SerializedName("203")
    RANK_LIST(203), // 排行榜

    @SerializedName("204")
    UNLIMITED_BOOK(204), // unlimited book

    @SerializedName("205")
    CATEGORY_ITEM(205), // category item

    @SerializedName("206")
    ROW_THREE_TWO(206),  // 3M/2S/1M per row  书圈  （书名+作者，一行三本书，右侧M）

    @SerializedName("207")
    ROW_TWO_FOUR(207),  // 4M/2S/1V/1T per row    右上M，右下V/T+作者

    @SerializedName("208")
    ROW_TWO_THREE(208), // 3M/2S/1M per row     右下V/T+作者

    @SerializedName("209")
    ROW_ONE_THREE(209), // 3M/1S/1comment per row  （书名+推荐语，一行三本书）

    @SerializedName("210")
    ROW_ONE_PLUS_FOUR(210), // 4M/2S/1V/1T + 1S/1C/1O per row 右上M，中部V/T+作者，下部S/C/O

    /**
     * A cover width of screen width over 2 minus 2x: on a 360 wide screen with x = 12, that is 180
     * - 24 = 156.
     */
    @SerializedName("211")
    RANK_TWO_TWO(211), // 2M/2S/1C per row  排行+作者，小样式，一行两本书（左） 封面圆角6px，下12px，上6px 间隔20px，封面宽度=屏宽/2-x*2

    @SerializedName("212")
    NAV_LIST(212), // 2M/2S/1C per row  名称导航列表   分区只显示同类书&没有分页

    @SerializedName("213")
    READ_GENDER(213), // read gender for first book

    @SerializedName("214")
    ROW_ONE_FIVE(214),  // 5M/1S/1comment per row    小标题（推荐语）+作者，一行5本书(右)

    @SerializedName("215")
    ROW_ONE_SIX(215),  // 6M/1S/1chapter/1word/1rating per row    小标题（字数+章节）

    @SerializedName("216")
    ROW_FOUR_ONE(216),  // 1M/3S per row     右侧标题+作者+简介

    @SerializedName("217")
    ROW_THREE_THREE(217),  //3M/3S per row    小标题（字数+章节）+作者，一行3本书maxLine=3

    @SerializedName("218")
    ROW_THREE_ONE(218), // 1M/2S per row  右标题+作者

    @SerializedName("219")
    ROW_FOUR_TWO(219), //2M/2S per row  右下两行简介

    @SerializedName("300")
    WD_RANKLIST(300), // WD 的 rank list

    @SerializedName("301")
    WD_HORIZONTAL(301),  // WD 的 横向滑动list 3M/2S/1C per row (左) + 4M/1S/1C per row (右)

    @SerializedName("302")
    WD_UNLIMITED(302),  // WD 的 除去榜项后 的高度无限制（仿作单板块）

    @SerializedName("303")
    WD_BANNER(303), // WD 的 banner

    @SerializedName("304")
    WD_CATEGORY(304),//WD 的 category

    @SerializedName("305")
    WD_HOT_SEARCH_WORD(305), // WD 的 热搜词

    @SerializedName("306")
    WD_SEARCH_CATEGORY(306), // WD 搜索相关的category

    @SerializedName("307")
    WD_ONE_N(307), // WD 的 一对多样式

    @SerializedName("308")
    WD_AUTHOR_BOOK(308), // WD 的 author book

    @SerializedName("309")
    WD_THREE_TWO(309), // WD 的 三对二展示

    @SerializedName("310")
    WD_SEARCH_BOOK(310),

    @SerializedName("311")
    WD_ONE_BOOK(311),

    @SerializedName("312")
    WD_BOTTOM_CATEGORY(312),

    @SerializedName("313")
    WD_SEARCH_SIMILAR_BOOK(313),
    @SerializedName("314")
    WD_HORIZONTAL_WTIH_CATEGORY(314),
    @SerializedName("317")
    WD_RANKLIST_WTIH_TAG(317),
    @SerializedName("325")
    WD_VIDEO_LIST(325),

    @SerializedName("400")
    COMIC_RANKLIST(400),

    @SerializedName("401")
    COMIC_HORIZONTAL(401),

    @SerializedName("402")
    COMIC_UNLIMITED(402),

    @SerializedName("403")
    COMIC_BANNER(403),

    @SerializedName("404")
    COMIC_CATEGORY(404),

    @SerializedName("405")
    COMIC_CONVENIENT_SHELF(405),

    @SerializedName("406")
    COMIC_N_ONE(406),

    @SerializedName("407")
    COMIC_N_FOUR(407),

    @SerializedName("408")
    COMIC_SEARCH_BOOK(408),

    @SerializedName("409")
    SJ_CHOSEN_CATEGORY(409),
    ;

    public final int value;

    private NovelShowType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Each constant needs a matching case here, or its code decodes as null; codes that fall in
     * the gaps between ranges, such as 2 or 220, also give null.
     */
    public static NovelShowType findByValue(int value) {
        switch(value) {
            case -1: return BASE;
            case 1: return SEARCH_BOOK;
            case 200: return READ_HISTORY;
            case 201: return BOOK_SHELF;
            case 202: return MULTI_PICTURE;
            case 203: return RANK_LIST;
            case 204: return UNLIMITED_BOOK;
            case 205: return CATEGORY_ITEM;

            case 206: return ROW_THREE_TWO;
            case 207: return ROW_TWO_FOUR;
            case 208: return ROW_TWO_THREE;
            case 209: return ROW_ONE_THREE;
            case 210: return ROW_ONE_PLUS_FOUR;
            case 211: return RANK_TWO_TWO;
            case 212: return NAV_LIST;
            case 213: return READ_GENDER;

            case 214: return ROW_ONE_FIVE;
            case 215: return ROW_ONE_SIX;
            case 216: return ROW_FOUR_ONE;
            case 217: return ROW_THREE_THREE;
            case 218: return ROW_THREE_ONE;
            case 219: return ROW_FOUR_TWO;

            case 300: return WD_RANKLIST;
            case 301: return WD_HORIZONTAL;
            case 302: return WD_UNLIMITED;
            case 303: return WD_BANNER;
            case 304: return WD_CATEGORY;
            case 305: return WD_HOT_SEARCH_WORD;
            case 306: return WD_SEARCH_CATEGORY;
            case 307: return WD_ONE_N;
            case 308: return WD_AUTHOR_BOOK;
            case 309: return WD_THREE_TWO;
            case 310: return WD_SEARCH_BOOK;
            case 311: return WD_ONE_BOOK;
            case 312: return WD_BOTTOM_CATEGORY;
            case 313: return WD_SEARCH_SIMILAR_BOOK;
            case 314: return WD_HORIZONTAL_WTIH_CATEGORY;
            case 317: return WD_RANKLIST_WTIH_TAG;
            case 325: return WD_VIDEO_LIST;

            case 400: return COMIC_RANKLIST;
            case 401: return COMIC_HORIZONTAL;
            case 402: return COMIC_UNLIMITED;
            case 403: return COMIC_BANNER;
            case 404: return COMIC_CATEGORY;
            case 405: return COMIC_CONVENIENT_SHELF;
            case 406: return COMIC_N_ONE;
            case 407: return COMIC_N_FOUR;
            case 408: return COMIC_SEARCH_BOOK;
            case 409: return SJ_CHOSEN_CATEGORY;
            default: return null;
        }
    }
}
