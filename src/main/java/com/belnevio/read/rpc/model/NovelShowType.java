/*
 * Maps the integer show-type codes carried in RPC models to named constants, one code per
 * constant. Each constant carries a Gson @SerializedName equal to the decimal text of its own
 * value, so JSON holds the code and not the constant name. In Java code, getValue and findByValue
 * convert between constant and int. The annotation string, the constructor argument and the switch
 * case for each constant are kept in step by hand, and findByValue returns null for any code
 * without a case, so callers reading codes from the network must handle null.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum NovelShowType {
    /**
     * BASE is declared first, so its ordinal is 0 while its value is -1. Ordinal and value differ
     * for every constant except SEARCH_BOOK; READ_HISTORY, for example, has ordinal 2 but value
     * 200. Persist and compare getValue, never ordinal().
     */
    @SerializedName("-1")		BASE(-1), //自定义的，未知类型

    @SerializedName("1")		SEARCH_BOOK(1), //搜索书籍

    /**
     * Codes 200 through 233 run without gaps and are declared in numeric order.
     */
    @SerializedName("200")		READ_HISTORY(200), //阅读历史

    @SerializedName("201")		BOOK_SHELF(201), //我的书架

    @SerializedName("202")		MULTI_PICTURE(202), //多图模式

    @SerializedName("203")		RANK_LIST(203), //榜单列表

    @SerializedName("204")		UNLIMITED_BOOK(204), //无限模式

    @SerializedName("205")		CATEGORY_ITEM(205), //分类列表

    @SerializedName("206")		ROW_THREE_TWO(206), //三格两行

    @SerializedName("207")		ROW_TWO_FOUR(207), //两格四行

    @SerializedName("208")		ROW_TWO_THREE(208), //两格三行

    @SerializedName("209")		ROW_ONE_THREE(209), //单格三行

    @SerializedName("210")		ROW_ONE_PLUS_FOUR(210), //一格加四格

    @SerializedName("211")		RANK_TWO_TWO(211), //排行榜两格两行

    @SerializedName("212")		NAV_LIST(212), //入口列表

    @SerializedName("213")		READ_GENDER(213), //阅读男女

    @SerializedName("214")		ROW_ONE_FIVE(214), //单格5行

    @SerializedName("215")		ROW_ONE_SIX(215), //单格6行

    @SerializedName("216")		ROW_FOUR_ONE(216), //4格1行

    @SerializedName("217")		ROW_THREE_THREE(217), //3格3行

    @SerializedName("218")		ROW_THREE_ONE(218), //三格1行

    @SerializedName("219")		ROW_FOUR_TWO(219), //四格2行

    @SerializedName("220")		CATEGORY_THREE_TWO(220), //3格2行（分类）

    @SerializedName("221")		USER_GROWTH(221), //用户成长

    @SerializedName("222")		ROW_SEVEN_ONE(222), //7格1行

    @SerializedName("223")		ROW_ONE_N(223), //单格N行

    @SerializedName("224")		ROW_N_TWO(224), //N格2行

    @SerializedName("225")		BANNER_BOOK(225), //书籍banner

    @SerializedName("226")		VIP_INFO(226), //vip信息

    @SerializedName("227")		TAB_DATA(227), //tab数据

    @SerializedName("228")		STORY_FEED(228), //听书流

    @SerializedName("229")		STORY_ALBUM_RANK_LIST(229), //听书专辑榜单

    @SerializedName("230")		STORY_ALBUM_CATEGORY_RANK_LIST(230), //听书专辑分类榜单

    @SerializedName("231")		CATEGORY_WITH_BOOK(231), //分类和书籍

    @SerializedName("232")		STORY_CATEGORY_RANK_LIST(232), //听书分类榜单

    @SerializedName("233")		AUTO_PLAY_CARD(233), //自动播放

    /**
     * Codes 300 through 327 all carry the WD_ prefix and run without gaps.
     */
    @SerializedName("300")		WD_RANKLIST(300), //大众阅读榜单

    @SerializedName("301")		WD_HORIZONTAL(301), //大众阅读横滑

    @SerializedName("302")		WD_UNLIMITED(302), //大众阅读无限滑动

    @SerializedName("303")		WD_BANNER(303), //大众阅读banner

    @SerializedName("304")		WD_CATEGORY(304), //大众阅读分类

    @SerializedName("305")		WD_HOT_SEARCH_WORD(305), //大众阅读热搜

    @SerializedName("306")		WD_SEARCH_CATEGORY(306), //大众阅读搜索分类

    @SerializedName("307")		WD_ONE_N(307), //大众阅读一列N行

    @SerializedName("308")		WD_AUTHOR_BOOK(308), //大众阅读作者书单

    @SerializedName("309")		WD_THREE_TWO(309), //大众阅读3x2

    @SerializedName("310")		WD_SEARCH_BOOK(310), //大众阅读搜索书籍

    @SerializedName("311")		WD_ONE_BOOK(311), //大众阅读单本书籍

    @SerializedName("312")		WD_BOTTOM_CATEGORY(312), //大众阅读底部分类

    @SerializedName("313")		WD_SEARCH_SIMILAR_BOOK(313), //大众阅读相似书籍搜索

    @SerializedName("314")		WD_HORIZONTAL_WTIH_CATEGORY(314), //大众阅读带分类横滑

    @SerializedName("315")		WD_DETAIL_V2(315),

    @SerializedName("316")		WD_POPUP_WITH_GOLD_COIN(316), //带金币弹窗

    @SerializedName("317")		WD_RANKLIST_WTIH_TAG(317), //带标签的大众阅读榜单

    @SerializedName("318")		WD_POST_LIST(318), //帖子列表

    @SerializedName("319")		WD_POPUP_WITH_GOLD_COIN_V2(319), //带金币弹窗V2

    @SerializedName("320")		WD_COMMON_FLAT_LIST(320), //平铺常规布局

    @SerializedName("321")		WD_COMMON_COMPACT_LIST(321), //紧凑常规布局

    @SerializedName("322")		WD_MIX_GENRE_LIST(322), //混合题材列表

    @SerializedName("323")		WD_SEARCH_HISTORY(323), //搜索历史

    @SerializedName("324")		WD_AUDIO_LIST(324), //听书列表

    @SerializedName("325")		WD_VIDEO_LIST(325), //视频列表

    @SerializedName("326")		WD_NEWCOMER_BOOK(326), //新人书籍

    @SerializedName("327")		WD_PAGER_SPLIT(327), //横向翻页

    /**
     * Codes 400 through 422 use the COMIC_ prefix, except 409.
     */
    @SerializedName("400")		COMIC_RANKLIST(400), //漫画榜单

    @SerializedName("401")		COMIC_HORIZONTAL(401), //漫画横滑

    @SerializedName("402")		COMIC_UNLIMITED(402), //漫画无限滑动

    @SerializedName("403")		COMIC_BANNER(403), //漫画banner

    @SerializedName("404")		COMIC_CATEGORY(404), //漫画分类

    @SerializedName("405")		COMIC_CONVENIENT_SHELF(405), //漫画便捷书架

    @SerializedName("406")		COMIC_N_ONE(406), //N图1列

    @SerializedName("407")		COMIC_N_FOUR(407), //N图4列

    @SerializedName("408")		COMIC_SEARCH_BOOK(408), //漫画搜索书籍

    /**
     * The step from 408 to 410 leaves out 409, which is declared further down as
     * SJ_CHOSEN_CATEGORY.
     */
    @SerializedName("410")		COMIC_DOUBLE_UNLIMITED(410), //双图无限

    @SerializedName("411")		COMIC_ONE_N(411), //一列N行

    @SerializedName("412")		COMIC_END_RECOMMEND__reserved__keyword(412), //漫画结束推荐

    @SerializedName("413")		COMIC_N_THREE(413), //N图3列

    @SerializedName("414")		COMIC_PC_UNLIMITED(414), //漫画PC无限滑动

    @SerializedName("415")		COMIC_PC_CATEGORY(415), //漫画PC分类

    @SerializedName("416")		COMIC_READING_HISTORY(416), //阅读历史

    @SerializedName("417")		COMIC_INLINE_BANNER(417), //漫画内嵌banner

    @SerializedName("418")		COMIC_DIMENSION(418), //漫画次元

    @SerializedName("419")		COMIC_RANKLIST_V2(419), //漫画榜单V2

    @SerializedName("420")		COMIC_N_TWO(420), //N图2列

    @SerializedName("421")		COMIC_BOOK_COMMENT(421), //漫画书评

    @SerializedName("422")		COMIC_READING_PASS(422), //阅读护照

    /**
     * Code 409 falls numerically among the COMIC_ codes but is declared after 422. Iteration over
     * values() and ordinal order are therefore not sorted by code, so sort by getValue when
     * numeric order matters.
     */
    @SerializedName("409")		SJ_CHOSEN_CATEGORY(409), //精选分类

    @SerializedName("601")		SJ_BOOKHUNT(601), //找书

    @SerializedName("602")		SJ_SMALL_BOOKSHELF(602), //小书架

    /**
     * The 5xx codes are declared after 601 and 602, so declaration order breaks numeric order here
     * as well.
     */
    @SerializedName("501")		H5_BANNER(501), //H5 banner

    @SerializedName("502")		ADD_DESKTOP(502), // 添加到桌面

    @SerializedName("503")		ROW_N_THREE(503), // N格3行

    @SerializedName("504")		SCREEN_CARD(504), // 屏幕卡片

    @SerializedName("505")		N_THREE_UNLIMITED(505), // N格3列无限滑动
    /**
     * The lone semicolon ends the constant list. Add new constants above it, each with a matching
     * annotation string, constructor value and findByValue case.
     */
    ;

    /**
     * Enum constructors are implicitly private and run once per constant during class
     * initialization. The argument is the wire code that getValue returns.
     */
    NovelShowType(int value) {
        this.value = value;
    }

    /**
     * Final and assigned once per constant, so a constant's code cannot change at runtime.
     */
    private final int value;

    public int getValue() {
        return value;
    }

    /**
     * Looks up a constant by code through an explicit switch rather than scanning values(). A
     * constant added without a case makes this return null for its code. Java rejects duplicate
     * case labels, so two constants sharing a value could not both be listed here. Example:
     * findByValue(203) returns RANK_LIST, while findByValue(234) matches no case and falls through
     * to the null at the end.
     */
    public static NovelShowType findByValue(int value) {
        // Each case returns directly, so no case falls through into the next and no break is
        // needed.
        switch (value) {
            case 1:
                return SEARCH_BOOK;

            case 200:
                return READ_HISTORY;

            case 201:
                return BOOK_SHELF;

            case 202:
                return MULTI_PICTURE;

            case 203:
                return RANK_LIST;

            case 204:
                return UNLIMITED_BOOK;

            case 205:
                return CATEGORY_ITEM;

            case 206:
                return ROW_THREE_TWO;

            case 207:
                return ROW_TWO_FOUR;

            case 208:
                return ROW_TWO_THREE;

            case 209:
                return ROW_ONE_THREE;

            case 210:
                return ROW_ONE_PLUS_FOUR;

            case 211:
                return RANK_TWO_TWO;

            case 212:
                return NAV_LIST;

            case 213:
                return READ_GENDER;

            case 214:
                return ROW_ONE_FIVE;

            case 215:
                return ROW_ONE_SIX;

            case 216:
                return ROW_FOUR_ONE;

            case 217:
                return ROW_THREE_THREE;

            case 218:
                return ROW_THREE_ONE;

            case 219:
                return ROW_FOUR_TWO;

            case 220:
                return CATEGORY_THREE_TWO;

            case 221:
                return USER_GROWTH;

            case 222:
                return ROW_SEVEN_ONE;

            case 223:
                return ROW_ONE_N;

            case 224:
                return ROW_N_TWO;

            case 225:
                return BANNER_BOOK;

            case 226:
                return VIP_INFO;

            case 227:
                return TAB_DATA;

            case 228:
                return STORY_FEED;

            case 229:
                return STORY_ALBUM_RANK_LIST;

            case 230:
                return STORY_ALBUM_CATEGORY_RANK_LIST;

            case 231:
                return CATEGORY_WITH_BOOK;

            case 232:
                return STORY_CATEGORY_RANK_LIST;

            case 233:
                return AUTO_PLAY_CARD;

            case 300:
                return WD_RANKLIST;

            case 301:
                return WD_HORIZONTAL;

            case 302:
                return WD_UNLIMITED;

            case 303:
                return WD_BANNER;

            case 304:
                return WD_CATEGORY;

            case 305:
                return WD_HOT_SEARCH_WORD;

            case 306:
                return WD_SEARCH_CATEGORY;

            case 307:
                return WD_ONE_N;

            case 308:
                return WD_AUTHOR_BOOK;

            case 309:
                return WD_THREE_TWO;

            case 310:
                return WD_SEARCH_BOOK;

            case 311:
                return WD_ONE_BOOK;

            case 312:
                return WD_BOTTOM_CATEGORY;

            case 313:
                return WD_SEARCH_SIMILAR_BOOK;

            case 314:
                return WD_HORIZONTAL_WTIH_CATEGORY;

            case 315:
                return WD_DETAIL_V2;

            case 316:
                return WD_POPUP_WITH_GOLD_COIN;

            case 317:
                return WD_RANKLIST_WTIH_TAG;

            case 318:
                return WD_POST_LIST;

            case 319:
                return WD_POPUP_WITH_GOLD_COIN_V2;

            case 320:
                return WD_COMMON_FLAT_LIST;

            case 321:
                return WD_COMMON_COMPACT_LIST;

            case 322:
                return WD_MIX_GENRE_LIST;

            case 323:
                return WD_SEARCH_HISTORY;

            case 324:
                return WD_AUDIO_LIST;

            case 325:
                return WD_VIDEO_LIST;

            case 326:
                return WD_NEWCOMER_BOOK;

            case 327:
                return WD_PAGER_SPLIT;

            case 400:
                return COMIC_RANKLIST;

            case 401:
                return COMIC_HORIZONTAL;

            case 402:
                return COMIC_UNLIMITED;

            case 403:
                return COMIC_BANNER;

            case 404:
                return COMIC_CATEGORY;

            case 405:
                return COMIC_CONVENIENT_SHELF;

            case 406:
                return COMIC_N_ONE;

            case 407:
                return COMIC_N_FOUR;

            case 408:
                return COMIC_SEARCH_BOOK;

            case 410:
                return COMIC_DOUBLE_UNLIMITED;

            case 411:
                return COMIC_ONE_N;

            case 412:
                return COMIC_END_RECOMMEND__reserved__keyword;

            case 413:
                return COMIC_N_THREE;

            case 414:
                return COMIC_PC_UNLIMITED;

            case 415:
                return COMIC_PC_CATEGORY;

            case 416:
                return COMIC_READING_HISTORY;

            case 417:
                return COMIC_INLINE_BANNER;

            case 418:
                return COMIC_DIMENSION;

            case 419:
                return COMIC_RANKLIST_V2;

            case 420:
                return COMIC_N_TWO;

            case 421:
                return COMIC_BOOK_COMMENT;

            case 422:
                return COMIC_READING_PASS;

            // Case order has no effect on the result: 409 is handled here, after 422, and still
            // resolves to SJ_CHOSEN_CATEGORY.
            case 409:
                return SJ_CHOSEN_CATEGORY;

            case 601:
                return SJ_BOOKHUNT;

            case 602:
                return SJ_SMALL_BOOKSHELF;

            case 501:
                return H5_BANNER;

            case 502:
                return ADD_DESKTOP;

            case 503:
                return ROW_N_THREE;

            case 504:
                return SCREEN_CARD;

            case 505:
                return N_THREE_UNLIMITED;

            // BASE needs its own case for -1. It is not a default, so unknown codes map to null
            // rather than to BASE.
            case -1:
                return BASE;
        }
        // Reached for any int without a case, such as 0, 234 or 500. Check the result for null
        // before calling getValue on it or switching on it, because a switch on a null enum throws
        // NullPointerException.
        return null;
    }

}
