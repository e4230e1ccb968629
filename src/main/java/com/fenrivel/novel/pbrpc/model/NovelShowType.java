/*
 * Enumerates display layouts, each paired with a fixed integer code; the annotation on each
 * constant carries the same number as a string. The codes fall in blocks: -1 and 1, 200–231,
 * 300–327, 400–422, 501 and 601–602. findByValue converts a received integer back to its constant
 * and gives null for any code outside these blocks, while getValue goes the other way. The
 * constant list and the switch are kept in step by hand, so a constant added without a matching
 * case is never returned by findByValue.
 */
package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

@RpcKeep
public enum NovelShowType {
   /**
    * BASE is the only negative code and is declared first, so its ordinal is 0 while its value is
    * -1; ordinal() and getValue() differ here and cannot be swapped.
    */
   @b("-1")
   BASE(-1),
   /**
    * 全局搜索下拉框，标签
搜索类型为NOVEL_FROM_COMIC_MATCH：表示展示漫画搜索结果
   */
   @b("1")
   SEARCH_BOOK(1),
   /**
    * Codes jump from 1 to 200, so findByValue returns null for every value from 2 through 199.
    */
   @b("200")
   READ_HISTORY(200),
   @b("201")
   BOOK_SHELF(201),
   @b("202")
   MULTI_PICTURE(202),
   @b("203")
   RANK_LIST(203),
   /**
    * 无限卡
    */
   @b("204")
   UNLIMITED_BOOK(204),
   @b("205")
   CATEGORY_ITEM(205),
   /**
    * 上书籍卡下文本
    */
   @b("206")
   ROW_THREE_TWO(206),
   /**
    * 书籍下取四个书籍
    */
   @b("207")
   ROW_TWO_FOUR(207),
   @b("208")
   ROW_TWO_THREE(208),
   /**
    * 一个长卡+3卡
    */
   @b("209")
   ROW_ONE_THREE(209),
   /**
    * Hot queries
    */
   @b("210")
   ROW_ONE_PLUS_FOUR(210),
   /**
    * 二级频道，一行两本书，两行
    */
   @b("211")
   RANK_TWO_TWO(211),
   /**
    * 二级频道，导航列表
    */
   @b("212")
   NAV_LIST(212),
   @b("213")
   READ_GENDER(213),
   /**
    * 榜单卡片样式，顶部
    */
   @b("214")
   ROW_ONE_FIVE(214),
   /**
    * 关键词卡片展示，文本
    */
   @b("215")
   ROW_ONE_SIX(215),
   @b("216")
   ROW_FOUR_ONE(216),
   /**
    * topicList
    */
   @b("217")
   ROW_THREE_THREE(217),
   /**
    * areaList
    */
   @b("218")
   ROW_THREE_ONE(218),
   /**
    * 二级频道，一行4本书，两行
    */
   @b("219")
   ROW_FOUR_TWO(219),
   /**
    * 二级频道，一个标题，两个分类，3个书籍
    */
   @b("220")
   CATEGORY_THREE_TWO(220),
   /**
    * 用户等级卡片
    */
   @b("221")
   USER_GROWTH(221),
   /**
    * 展示功能卡（金币）
    */
   @b("222")
   ROW_SEVEN_ONE(222),
   /**
    * 一个标题 N 个书
    */
   @b("223")
   ROW_ONE_N(223),
   /**
    * 一个标题 N 个分类
    */
   @b("224")
   ROW_N_TWO(224),
   /**
    * gold bar
    */
   @b("225")
   BANNER_BOOK(225),
   /**
    * vip info
    */
   @b("226")
   VIP_INFO(226),
   /**
    * tab data
    */
   @b("227")
   TAB_DATA(227),
   /**
    * 非按天发的短视频，对应字段优先级，text -> 文本；cover -> 封面图，book -> 有书籍
    */
   @b("228")
   STORY_FEED(228),
   /**
    * for album, albumList
    */
   @b("229")
   STORY_ALBUM_RANK_LIST(229),
   /**
    * This is the last code of the 200 block, so findByValue returns null for every value from 232
    * through 299.
    */
   @b("230")
   STORY_ALBUM_CATEGORY_RANK_LIST(230),
   /**
    * 两个书籍，一个分类
    */
   @b("231")
   CATEGORY_WITH_BOOK(231),
   /**
    * 新榜单
    */
   @b("300")
   WD_RANKLIST(300),
   /**
    * 横滑
    */
   @b("301")
   WD_HORIZONTAL(301),
   /**
    * 无限卡
    */
   @b("302")
   WD_UNLIMITED(302),
   /**
    * The 300 block runs without gaps from 300 to 327, so every code in that range resolves to a
    * constant.
    */
   @b("303")
   WD_BANNER(303),
   /**
    * 分类推荐卡
    */
   @b("304")
   WD_CATEGORY(304),
   /**
    * 热搜词卡片
    */
   @b("305")
   WD_HOT_SEARCH_WORD(305),
   /**
    * 分类浏览卡片
    */
   @b("306")
   WD_SEARCH_CATEGORY(306),
   @b("307")
   WD_ONE_N(307),
   @b("308")
   WD_AUTHOR_BOOK(308),
   /**
    * three two
    */
   @b("309")
   WD_THREE_TWO(309),
   @b("310")
   WD_SEARCH_BOOK(310),
   @b("311")
   WD_ONE_BOOK(311),
   /**
    * 分类卡片
    */
   @b("312")
   WD_BOTTOM_CATEGORY(312),
   @b("313")
   WD_SEARCH_SIMILAR_BOOK(313),
   @b("314")
   WD_HORIZONTAL_WTIH_CATEGORY(314),
   /**
    * 书籍详情新样式
    */
   @b("315")
   WD_DETAIL_V2(315),
   /**
    * RANK_WITH_COIN
    */
   @b("316")
   WD_POPUP_WITH_GOLD_COIN(316),
   @b("317")
   WD_RANKLIST_WTIH_TAG(317),
   /**
    * 第三方站内信列表
    */
   @b("318")
   WD_POST_LIST(318),
   @b("319")
   WD_POPUP_WITH_GOLD_COIN_V2(319),
   /**
    * for Common区紧凑列表、专题模块紧凑列表、繁体版金币挑战卡片
    */
   @b("320")
   WD_COMMON_FLAT_LIST(320),
   /**
    * 繁体版标签卡片样式
    */
   @b("321")
   WD_COMMON_COMPACT_LIST(321),
   /**
    * 繁体版商店信息流
    */
   @b("322")
   WD_MIX_GENRE_LIST(322),
   /**
    * 繁体版搜索页热词+历史
    */
   @b("323")
   WD_SEARCH_HISTORY(323),
   /**
    * 音频书榜单data.rank_list.book_info，繁体t6音频微书直出
    */
   @b("324")
   WD_AUDIO_LIST(324),
   /**
    * 繁体视听书有头像卡片
    */
   @b("325")
   WD_VIDEO_LIST(325),
   @b("326")
   WD_NEWCOMER_BOOK(326),
   /**
    * 阶梯阅读
    */
   @b("327")
   WD_PAGER_SPLIT(327),
   /**
    * 漫画排行榜
    */
   @b("400")
   COMIC_RANKLIST(400),
   /**
    * 漫画横滑
    */
   @b("401")
   COMIC_HORIZONTAL(401),
   /**
    * 漫画无限卡
    */
   @b("402")
   COMIC_UNLIMITED(402),
   @b("403")
   COMIC_BANNER(403),
   /**
    * 漫画分类推荐卡
C端标签模块，B端一级分类
   */
   @b("404")
   COMIC_CATEGORY(404),
   /**
    * 漫画便捷大书架卡片
    */
   @b("405")
   COMIC_CONVENIENT_SHELF(405),
   /**
    * 漫画一个标题，N（N={1,2,3,4}）个书籍
    */
   @b("406")
   COMIC_N_ONE(406),
   /**
    * Within 400–422 the code 409 belongs to an SJ_ constant rather than a COMIC_ one, so filtering
    * by name prefix and filtering by code range give different sets.
    */
   @b("407")
   COMIC_N_FOUR(407),
   /**
    * 漫画搜索页
    */
   @b("408")
   COMIC_SEARCH_BOOK(408),
   /**
    * 书架精选-关键词
    */
   @b("409")
   SJ_CHOSEN_CATEGORY(409),
   /**
    * 无限卡_双列展示
    */
   @b("410")
   COMIC_DOUBLE_UNLIMITED(410),
   /**
    * N（N={1,2,3,4,5}）个标题，1个书籍
    */
   @b("411")
   COMIC_ONE_N(411),
   /**
    * Despite its unusual name, this constant resolves through findByValue(412) like any other.
    */
   @b("412")
   COMIC_END_RECOMMEND__reserved__keyword(412),
   /**
    * 漫画一个标题，N个书籍，一行三本
    */
   @b("413")
   COMIC_N_THREE(413),
   /**
    * 漫画无限卡PC坑位四个，非详情页7个
    */
   @b("414")
   COMIC_PC_UNLIMITED(414),
   /**
    * 漫画无限卡PC,书籍+分类
    */
   @b("415")
   COMIC_PC_CATEGORY(415),
   /**
    * for漫画新阅读历史
    */
   @b("416")
   COMIC_READING_HISTORY(416),
   /**
    * 漫画内嵌banner
    */
   @b("417")
   COMIC_INLINE_BANNER(417),
   /**
    * 多维度标签
    */
   @b("418")
   COMIC_DIMENSION(418),
   /**
    * 漫画榜单
    */
   @b("419")
   COMIC_RANKLIST_V2(419),
   /**
    * 漫画N个书籍，一个标题
    */
   @b("420")
   COMIC_N_TWO(420),
   /**
    * for漫画评论
    */
   @b("421")
   COMIC_BOOK_COMMENT(421),
   /**
    * for漫画阅读包
    */
   @b("422")
   COMIC_READING_PASS(422),
   /**
    * 书架精选-书籍
    */
   @b("601")
   SJ_BOOKHUNT(601),
   /**
    * SJ_SMALL_BOOKSHELF (602) is declared before H5_BANNER (501), so declaration order, values()
    * order and compareTo, which uses ordinals, do not follow numeric order.
    */
   @b("602")
   SJ_SMALL_BOOKSHELF(602),
   /**
    * banner g关联n个书籍
    */
   @b("501")
   H5_BANNER(501);

   /**
    * Holds the wire code for this constant, set once at construction; because it is final, it
    * cannot change at run time.
    */
   private final int value;

   /**
    * Enum constructors are implicitly private; each constant passes its code here exactly once,
    * when the class initializes.
    */
   private NovelShowType(int value) {
      this.value = value;
   }

   /**
    * Returns the numeric code; for example, H5_BANNER.getValue() is 501. For every declared
    * constant this is the inverse of findByValue.
    */
   public int getValue() {
      return value;
   }

   /**
    * Maps a code back to its constant with a switch that has one case per constant. Any int
    * without a case, such as 0, 232 or 500, falls to default and yields null, so callers must
    * check the result before using it.
    */
   public static NovelShowType findByValue(int value) {
      switch (value) {
         // -1 is a valid case label, so a negative code here means BASE rather than an error.
         case -1:
            return BASE;
         case 1:
            return SEARCH_BOOK;
         // findByValue(200) lands here and returns READ_HISTORY, the first code of the 200 block.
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
         // Codes 300 to 327 map in order; for example, findByValue(315) returns WD_DETAIL_V2.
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
         // Codes 400 to 422 also map without gaps; for example, findByValue(406) returns
         // COMIC_N_ONE.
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
         // 409 returns SJ_CHOSEN_CATEGORY, even though the codes on either side of it return
         // COMIC_ constants.
         case 409:
            return SJ_CHOSEN_CATEGORY;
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
         // The 600 cases come before 501 to follow declaration order; case order in a switch has
         // no effect on which case matches.
         case 601:
            return SJ_BOOKHUNT;
         case 602:
            return SJ_SMALL_BOOKSHELF;
         case 501:
            return H5_BANNER;
         // Reached for any code that has no constant; it returns null instead of throwing, so an
         // unknown code shows up as null at the caller.
         default:
            return null;
      }
   }
}
