/*
 * Maps each admin cell kind to a fixed integer code and back. Gson reads and writes each constant
 * through its @SerializedName string, which is the decimal form of the integer passed to the
 * constructor. Code that holds a plain int goes through findByValue, and getValue gives the int
 * back. The code for a constant appears in three places: the annotation, the constructor argument
 * and the switch case in findByValue. Those three must agree, or the JSON path and the int path
 * will map the same number to different results.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

/**
 * The 256 constants are declared in ascending code order. The first block covers codes 0 through
 * 238 with no gaps, so in that block ordinal() equals getValue(). The second block starts at 10000
 * and is sparse, so the two part ways there: SecKillActivity has ordinal 239 but value 10000. Code
 * that stores or indexes by ordinal() gets different numbers from code that uses getValue() for
 * every constant from SecKillActivity on. Inserting a constant anywhere shifts the ordinals of
 * every constant after it, but leaves their values unchanged.
 */
public enum AdminCellType {
    /**
     * Gson matches the annotation string, not the constant name. Serializing Banner writes the
     * JSON string "0", and reading "0" yields Banner. Gson's JsonReader.nextString returns a bare
     * JSON number as its text, so an unquoted 0 in the input also reads as Banner. A string that
     * matches no annotation deserializes to null rather than throwing.
     */
    @SerializedName("0")
    Banner(0),
    /**
     * On output the code is always written as a JSON string, such as "1" for HorizontalMix, never
     * as a JSON number. A consumer that expects a numeric field receives a quoted value instead.
     */
    @SerializedName("1")
    HorizontalMix(1),
    @SerializedName("2")
    HorizontalTwo(2),
    /**
     * Worked example of the two paths agreeing: the JSON text "3" deserializes to RankList,
     * RankList.getValue() returns 3, and findByValue(3) returns RankList again.
     */
    @SerializedName("3")
    RankList(3),
    @SerializedName("4")
    SubjectReview(4),
    @SerializedName("5")
    HotSearch(5),
    @SerializedName("6")
    HotVideo(6),
    @SerializedName("7")
    VerticalOne(7),
    @SerializedName("8")
    ReadHistory(8),
    @SerializedName("9")
    AudioBook(9),
    /**
     * Gson compares the annotation text exactly. "10" reads as SubjectBookList, but "010" or " 10"
     * matches no annotation and yields null, even though findByValue(10) would succeed on the
     * parsed int.
     */
    @SerializedName("10")
    SubjectBookList(10),
    @SerializedName("11")
    EditorRecommend(11),
    @SerializedName("12")
    SearchItem(12),
    @SerializedName("13")
    CategoryRecommend(13),
    @SerializedName("14")
    CategoryTag(14),
    @SerializedName("15")
    HotCategoryTag(15),
    @SerializedName("16")
    NewRankList(16),
    @SerializedName("17")
    HorizontalOne(17),
    @SerializedName("18")
    RowOneFour(18),
    @SerializedName("19")
    RowFourFour(19),
    @SerializedName("20")
    SingleBooksPage(20),
    @SerializedName("21")
    Task(21),
    @SerializedName("22")
    Privilege(22),
    @SerializedName("23")
    SearchBookAlias(23),
    @SerializedName("24")
    SearchYouLike(24),
    @SerializedName("25")
    PersonalCategory(25),
    @SerializedName("26")
    RankCategory(26),
    @SerializedName("27")
    UnlimitedBook(27),
    @SerializedName("28")
    EditorRecommendNewBook(28),
    @SerializedName("29")
    NewBookPromotion(29),
    @SerializedName("30")
    NewBookDebut(30),
    @SerializedName("31")
    NewBookTask(31),
    @SerializedName("32")
    VideoFeed(32),
    @SerializedName("33")
    AudioPersonalCategory(33),
    @SerializedName("34")
    AudioUnlimitedBook(34),
    /**
     * HotSearchWord has code 35, while HotSearchWordV2 further down has code 134. Nothing in the
     * enum links the two: each code maps to exactly one constant, and a name suffix says nothing
     * about its number.
     */
    @SerializedName("35")
    HotSearchWord(35),
    @SerializedName("36")
    Author(36),
    @SerializedName("37")
    UnlimitedFeedBack(37),
    @SerializedName("38")
    SearchCategory(38),
    @SerializedName("39")
    ComprehensiveSearch(39),
    @SerializedName("40")
    AdVideo(40),
    @SerializedName("41")
    TopicSearch(41),
    @SerializedName("42")
    BaikeSearch(42),
    @SerializedName("43")
    SearchTag(43),
    @SerializedName("44")
    HotTopic(44),
    @SerializedName("45")
    BaikeTags(45),
    @SerializedName("46")
    BaikeTopics(46),
    /**
     * The digits in this name are part of the identifier only; the wire code is 47. So
     * findByValue(47) returns RankList30400, while findByValue(30400) returns null because no case
     * covers that number. Gson likewise reads only "47", not "30400".
     */
    @SerializedName("47")
    RankList30400(47),
    @SerializedName("48")
    RowFourFour30400(48),
    @SerializedName("49")
    IndividualCategory(49),
    @SerializedName("50")
    SearchItemEnhanced(50),
    /**
     * As with RankList30400, the digits in the name are not the code. FixedEntrance30600
     * serializes as "51" and is found by findByValue(51). The same holds for CategoryTag30600 (52)
     * and HotTopic30600 (53) just below.
     */
    @SerializedName("51")
    FixedEntrance30600(51),
    @SerializedName("52")
    CategoryTag30600(52),
    @SerializedName("53")
    HotTopic30600(53),
    @SerializedName("54")
    SearchTopHint(54),
    @SerializedName("55")
    SearchHistory(55),
    @SerializedName("56")
    SearchHotCategory(56),
    @SerializedName("57")
    SearchPrecise(57),
    @SerializedName("58")
    SearchTopicCell(58),
    @SerializedName("59")
    SearchTopicRecommend(59),
    @SerializedName("60")
    FederationHint(60),
    @SerializedName("61")
    SearchTopicCellSingle(61),
    @SerializedName("62")
    SearchBookShelf(62),
    @SerializedName("63")
    DoubleColVideoFeed(63),
    @SerializedName("64")
    HotStory(64),
    @SerializedName("65")
    DetailRelatedVideo(65),
    @SerializedName("66")
    RankListGroup(66),
    @SerializedName("67")
    GroupRankListBook(67),
    @SerializedName("68")
    GroupRankListCategory(68),
    @SerializedName("69")
    GroupRankListTopic(69),
    @SerializedName("70")
    RuyiSearchCategory(70),
    @SerializedName("71")
    RuyiSearchRecommend(71),
    @SerializedName("72")
    RankListWithCategory(72),
    @SerializedName("73")
    BookGroupWithBookName(73),
    @SerializedName("74")
    BookGroupWithOutBookName(74),
    @SerializedName("75")
    HotTopicPostExposure(75),
    @SerializedName("76")
    ClickToggleRankListGroup(76),
    @SerializedName("77")
    ClickToggleGroupRankListBook(77),
    @SerializedName("78")
    ClickToggleGroupRankListCategory(78),
    @SerializedName("79")
    ClickToggleGroupRankListTopic(79),
    @SerializedName("80")
    SearchTopicBookList(80),
    @SerializedName("81")
    HotComic(81),
    @SerializedName("82")
    RankListComic(82),
    @SerializedName("83")
    SearchRuyiSingleVideo(83),
    @SerializedName("84")
    SearchMultiVideo(84),
    @SerializedName("85")
    SearchSingleVideo(85),
    @SerializedName("86")
    SearchSubSingleVideo(86),
    @SerializedName("87")
    ComicRecFeed(87),
    @SerializedName("88")
    ComicHotLabel(88),
    @SerializedName("89")
    SearchBookWithTopic(89),
    @SerializedName("90")
    ShortStoryHotLabel(90),
    @SerializedName("91")
    SearchActivityLynx(91),
    @SerializedName("92")
    ShortSeriesPlay(92),
    @SerializedName("93")
    VideoCategory(93),
    @SerializedName("94")
    SearchAccessToutiao(94),
    @SerializedName("95")
    CategoryBatch(95),
    @SerializedName("96")
    InterestExplore(96),
    @SerializedName("97")
    SearchGuessYourInclination(97),
    @SerializedName("98")
    AudioCategoryRankList(98),
    @SerializedName("99")
    UgcVideoRecommendBook(99),
    /**
     * Constants whose names share a prefix are spread across both blocks; the ECommerce ones, for
     * example, sit at 100, 101, 114 and 115 here and again above 10000. A code's range therefore
     * cannot be used to tell which family of names a constant belongs to.
     */
    @SerializedName("100")
    ECommerceGoodsFeed(100),
    @SerializedName("101")
    ECommerceBanner(101),
    @SerializedName("102")
    RowUpToFour(102),
    @SerializedName("103")
    GenreTypeWithCategory(103),
    @SerializedName("104")
    RowOneThree(104),
    @SerializedName("105")
    RowThreeThree(105),
    @SerializedName("106")
    SearchTongren(106),
    @SerializedName("107")
    RankListComicV2(107),
    @SerializedName("108")
    SearchSelectedEmpty(108),
    @SerializedName("109")
    SearchUserDisplay(109),
    @SerializedName("110")
    SearchUserDisplayRecommend(110),
    @SerializedName("111")
    PublishAuthor(111),
    @SerializedName("112")
    AudioDetailAlbumRecommend(112),
    @SerializedName("113")
    SearchAggregationCell(113),
    @SerializedName("114")
    ECommerceSearchGoodCell(114),
    @SerializedName("115")
    ECommerceHotSearch(115),
    @SerializedName("116")
    MixBookAndTopic(116),
    @SerializedName("117")
    RuyiComicSearchCategory(117),
    @SerializedName("118")
    ContentEntranceBanner(118),
    @SerializedName("119")
    ClickToggleGroupRankListComic(119),
    @SerializedName("120")
    BookDigestCell(120),
    @SerializedName("121")
    SearchComicDisplay(121),
    @SerializedName("122")
    SearchComicDisplayRecommend(122),
    @SerializedName("123")
    SstimorRankList(123),
    @SerializedName("124")
    LiveCellHotLiveStreamer(124),
    @SerializedName("125")
    LiveCellHotLiveRoom(125),
    @SerializedName("126")
    SearchShortStoryBanner(126),
    @SerializedName("127")
    SstimorRecFeed(127),
    @SerializedName("128")
    ComicReadHistory(128),
    @SerializedName("129")
    ListenHighLightChapter(129),
    @SerializedName("130")
    SearchBookCommentCell(130),
    @SerializedName("131")
    SimilarUgcBookListCell(131),
    @SerializedName("132")
    BookCommentCell(132),
    @SerializedName("133")
    BookStoreSpecialCell(133),
    @SerializedName("134")
    HotSearchWordV2(134),
    @SerializedName("135")
    VideoPlayHistory(135),
    @SerializedName("136")
    ReadingDayPublicCell(136),
    @SerializedName("137")
    SearchOutBookRuyi(137),
    @SerializedName("138")
    SearchShortPlay(138),
    @SerializedName("139")
    VideoAutoPlayCell(139),
    @SerializedName("140")
    SearchShortPlayRecommend(140),
    @SerializedName("141")
    VideoSeriesInnerRecommend(141),
    @SerializedName("142")
    DirectorySameNameRecommend(142),
    @SerializedName("143")
    DirectorySimilarRecommend(143),
    @SerializedName("144")
    QuitRetainSameNameRecommend(144),
    @SerializedName("145")
    QuitRetainSimilarRecommend(145),
    @SerializedName("146")
    LastPageSameNameRecommend(146),
    @SerializedName("147")
    VideoSeriesCommonRecommend(147),
    @SerializedName("148")
    SearchCueWord(148),
    @SerializedName("149")
    GroupRankListShortPlay(149),
    @SerializedName("150")
    ContentEntranceBannerV2(150),
    @SerializedName("151")
    AdPlaceHolderBanner(151),
    @SerializedName("152")
    VideoSeriesMixedUnlimited(152),
    @SerializedName("153")
    SearchShortPlayAgg(153),
    @SerializedName("154")
    VideoSeriesCategoryLanding(154),
    @SerializedName("155")
    GroupRankListShortPlayCategory(155),
    @SerializedName("156")
    SearchHongguoRsCell(156),
    @SerializedName("157")
    SearchShortPlayNoCover(157),
    @SerializedName("158")
    SearchShortPlayNoCoverItem(158),
    @SerializedName("159")
    SearchShortPlayNoCoverLanding(159),
    @SerializedName("160")
    SearchShortPlayNoCoverLandingItem(160),
    @SerializedName("161")
    GroupRankListMovie(161),
    @SerializedName("162")
    GroupRankListTelePlay(162),
    @SerializedName("163")
    LongVideoCategoryCell(163),
    @SerializedName("164")
    VideoFeedAutoPlayCell(164),
    @SerializedName("165")
    VideoSeriesPostCell(165),
    @SerializedName("166")
    VideoSeriesMixedCommonCell(166),
    @SerializedName("167")
    SelectPanelRecommend(167),
    @SerializedName("168")
    MultiGenrePage(168),
    @SerializedName("169")
    SearchCommonProductRelated(169),
    @SerializedName("170")
    SearchCommonProductRecommend(170),
    @SerializedName("171")
    GroupRankListPublication(171),
    @SerializedName("172")
    GroupRankListAudioBook(172),
    @SerializedName("173")
    PremiumVideoSeries(173),
    @SerializedName("174")
    SearchRecBookRobot(174),
    @SerializedName("175")
    FastFeedbackSimilarRecommend(175),
    @SerializedName("176")
    HotVideoSeriesPostList(176),
    @SerializedName("177")
    SearchBookListAlias(177),
    @SerializedName("178")
    ECommerceSearchGuideSearch(178),
    @SerializedName("179")
    ECommerceSearchHistory(179),
    @SerializedName("180")
    EcomSearchSelectInfo(180),
    @SerializedName("181")
    ShortSeriesRanklist(181),
    @SerializedName("182")
    SearchShortStoryComment(182),
    @SerializedName("183")
    SearchShortStoryPGC(183),
    @SerializedName("184")
    EcommerceSearchEmptyRes(184),
    @SerializedName("185")
    SeriesSelectorRanklist(185),
    @SerializedName("186")
    GroupRankListNewShortPlay(186),
    @SerializedName("187")
    GuessYouSearch(187),
    @SerializedName("188")
    ReadHistoryFanqieBook(188),
    @SerializedName("189")
    SearchGuessYourInclinationOnTop(189),
    @SerializedName("190")
    VideoTabCard(190),
    @SerializedName("191")
    VideoTabSimilarRecommend(191),
    @SerializedName("192")
    SearchSubscribeBanner(192),
    @SerializedName("193")
    SearchSubscribeCard(193),
    @SerializedName("194")
    SearchShortPlayEnhanced(194),
    @SerializedName("195")
    FeedCardRankList(195),
    @SerializedName("196")
    VideoSeriesPlayerSmallCard(196),
    @SerializedName("197")
    VideoSeriesPlayerFixedEntrance(197),
    @SerializedName("198")
    SearchActorCard(198),
    @SerializedName("199")
    GroupRankListGuessYouSearch(199),
    @SerializedName("200")
    ShortStoryRanklist(200),
    @SerializedName("201")
    SearchFanqieRankList(201),
    @SerializedName("202")
    SearchMidPageGoldenLine(202),
    @SerializedName("203")
    GroupRankListOriginalWork(203),
    @SerializedName("204")
    GroupRankLisDanhuaShortStory(204),
    @SerializedName("205")
    GoldRedPackVideoSeries(205),
    @SerializedName("206")
    SearchMidPageNewMixedUnlimited(206),
    @SerializedName("207")
    DynamicComic(207),
    @SerializedName("208")
    SearchVisionCell(208),
    @SerializedName("209")
    SearchMidPageBanner(209),
    @SerializedName("210")
    HgSearchBanner(210),
    @SerializedName("211")
    ReaderSingleVideoSeries(211),
    @SerializedName("212")
    ReaderMultipleVideoSeries(212),
    @SerializedName("213")
    SearchQueryWishList(213),
    /**
     * This is an ordinary constant with code 214, even though its name contains the enum's own
     * name. It serializes as "214" and is returned by findByValue(214) like any other constant.
     */
    @SerializedName("214")
    PUGCTheaterAdminCellType(214),
    @SerializedName("215")
    AfterVideoPlay(215),
    @SerializedName("216")
    CellSelectorLandingCell(216),
    @SerializedName("217")
    DetailRelatedPUGC(217),
    @SerializedName("218")
    SearchSubscribeQueryCard(218),
    @SerializedName("219")
    VideoTopicLandpage(219),
    @SerializedName("220")
    VideoCategoryLandpage(220),
    @SerializedName("221")
    AiSearchResult(221),
    @SerializedName("222")
    SearchNpsCard(222),
    @SerializedName("223")
    SearchSameIPCell(223),
    @SerializedName("224")
    SearchSameIPItem(224),
    @SerializedName("225")
    SearchMidPageVisionSearchBanner(225),
    @SerializedName("226")
    UGCTabHotTopic(226),
    @SerializedName("227")
    SearchMidPageAiSearchEntryBanner(227),
    @SerializedName("228")
    ChapterEndRecommendPage(228),
    @SerializedName("229")
    DetailPageRelatedWorks(229),
    @SerializedName("230")
    SearchShortPlayRankCell(230),
    @SerializedName("231")
    UnrealShortPlayRelatedVideo(231),
    @SerializedName("232")
    ListenVideoPlaylist(232),
    @SerializedName("233")
    SearchShortPlaySelector(233),
    @SerializedName("234")
    SearchShortPlayRelatedWorkCard(234),
    @SerializedName("235")
    SearchSameActorCard(235),
    @SerializedName("236")
    SearchShortPlayRelatedPugcCard(236),
    @SerializedName("237")
    SearchSameActorLandingCell(237),
    /**
     * NewVideoCalendar, with code 238, closes the gap-free block. A constant with code 239 would
     * keep ordinal equal to value only if declared right after this line, and doing so would shift
     * the ordinal of every constant in the 10000 block by one.
     */
    @SerializedName("238")
    NewVideoCalendar(238),
    /**
     * The second block starts here. From this point codes are sparse: 10010, 10013, 10015 through
     * 10031, and 10034 through 10040 have no constant. For those numbers findByValue returns null,
     * and Gson yields null for the matching strings.
     */
    @SerializedName("10000")
    SecKillActivity(10000),
    @SerializedName("10001")
    TopProductArea(10001),
    @SerializedName("10002")
    HotSellRank(10002),
    @SerializedName("10003")
    ActivityBanner(10003),
    @SerializedName("10004")
    MultiTabFeed(10004),
    @SerializedName("10005")
    SimpleFeed(10005),
    @SerializedName("10006")
    CategoryArea(10006),
    @SerializedName("10007")
    CouponUrgeBar(10007),
    @SerializedName("10008")
    BookOneOff(10008),
    @SerializedName("10009")
    CouponCell(10009),
    @SerializedName("10011")
    MultiBookRank(10011),
    @SerializedName("10012")
    KolRecommendBookVideo(10012),
    @SerializedName("10014")
    BookAllowanceModuleCell(10014),
    @SerializedName("10032")
    ECommerceSearchMidPageFrequentlyItem(10032),
    @SerializedName("10033")
    ECommerceSearchMidPageFrequentlyShop(10033),
    @SerializedName("10041")
    ECommerceSearchResultShop(10041),
    /**
     * The semicolon ends the constant list. Gson and findByValue are maintained independently, so
     * a new constant needs both its own annotation and its own switch case. Without the
     * annotation, Gson writes the constant's name instead of its number. Without the case,
     * findByValue returns null for a code that Gson still handles.
     */
    @SerializedName("10042")
    ECommerceSearchResultCouponUrgeBar(10042);

    /**
     * The integer code fixed for each constant at construction. It is final and set only by the
     * constructor, and it is independent of ordinal(), which is what keeps the sparse codes above
     * 10000 possible.
     */
    private final int value;

    AdminCellType(int value) {
        this.value = value;
    }

    /**
     * Returns the code for use where a plain int is needed. It is the inverse of findByValue: for
     * every constant c, findByValue(c.getValue()) returns c, because each declared code has a
     * matching case. For example, TopProductArea.getValue() is 10001, and findByValue(10001) gives
     * TopProductArea back.
     */
    public int getValue() {
        return this.value;
    }

    /**
     * The switch lists each code explicitly rather than looping over values(), so a lookup does
     * not create the fresh array that values() returns on every call. Unknown codes produce null
     * instead of an exception: negative numbers, 239 through 9999, the gaps in the 10000 block,
     * and anything above 10042. Callers must check for null before dereferencing the result or
     * switching on it, because a switch on a null enum reference throws NullPointerException.
     */
    public static AdminCellType findByValue(int value) {
        // The case labels follow declaration order. Java rejects duplicate case labels, so within
        // this switch one int can never lead to two constants. The switch does not check the
        // constructor arguments, though, so the mapping stays correct only while each case returns
        // the constant declared with that same number.
        switch (value) {
            case 0:
                return Banner;
            case 1:
                return HorizontalMix;
            case 2:
                return HorizontalTwo;
            case 3:
                return RankList;
            case 4:
                return SubjectReview;
            case 5:
                return HotSearch;
            case 6:
                return HotVideo;
            case 7:
                return VerticalOne;
            case 8:
                return ReadHistory;
            case 9:
                return AudioBook;
            case 10:
                return SubjectBookList;
            case 11:
                return EditorRecommend;
            case 12:
                return SearchItem;
            case 13:
                return CategoryRecommend;
            case 14:
                return CategoryTag;
            case 15:
                return HotCategoryTag;
            case 16:
                return NewRankList;
            case 17:
                return HorizontalOne;
            case 18:
                return RowOneFour;
            case 19:
                return RowFourFour;
            case 20:
                return SingleBooksPage;
            case 21:
                return Task;
            case 22:
                return Privilege;
            case 23:
                return SearchBookAlias;
            case 24:
                return SearchYouLike;
            case 25:
                return PersonalCategory;
            case 26:
                return RankCategory;
            case 27:
                return UnlimitedBook;
            case 28:
                return EditorRecommendNewBook;
            case 29:
                return NewBookPromotion;
            case 30:
                return NewBookDebut;
            case 31:
                return NewBookTask;
            case 32:
                return VideoFeed;
            case 33:
                return AudioPersonalCategory;
            case 34:
                return AudioUnlimitedBook;
            case 35:
                return HotSearchWord;
            case 36:
                return Author;
            case 37:
                return UnlimitedFeedBack;
            case 38:
                return SearchCategory;
            case 39:
                return ComprehensiveSearch;
            case 40:
                return AdVideo;
            case 41:
                return TopicSearch;
            case 42:
                return BaikeSearch;
            case 43:
                return SearchTag;
            case 44:
                return HotTopic;
            case 45:
                return BaikeTags;
            case 46:
                return BaikeTopics;
            // With this case, findByValue(47) yields RankList30400, whose getValue() is 47 as
            // well, so the round trip through int holds for this constant like every other.
            case 47:
                return RankList30400;
            case 48:
                return RowFourFour30400;
            case 49:
                return IndividualCategory;
            case 50:
                return SearchItemEnhanced;
            case 51:
                return FixedEntrance30600;
            case 52:
                return CategoryTag30600;
            case 53:
                return HotTopic30600;
            case 54:
                return SearchTopHint;
            case 55:
                return SearchHistory;
            case 56:
                return SearchHotCategory;
            case 57:
                return SearchPrecise;
            case 58:
                return SearchTopicCell;
            case 59:
                return SearchTopicRecommend;
            case 60:
                return FederationHint;
            case 61:
                return SearchTopicCellSingle;
            case 62:
                return SearchBookShelf;
            case 63:
                return DoubleColVideoFeed;
            case 64:
                return HotStory;
            case 65:
                return DetailRelatedVideo;
            case 66:
                return RankListGroup;
            case 67:
                return GroupRankListBook;
            case 68:
                return GroupRankListCategory;
            case 69:
                return GroupRankListTopic;
            case 70:
                return RuyiSearchCategory;
            case 71:
                return RuyiSearchRecommend;
            case 72:
                return RankListWithCategory;
            case 73:
                return BookGroupWithBookName;
            case 74:
                return BookGroupWithOutBookName;
            case 75:
                return HotTopicPostExposure;
            case 76:
                return ClickToggleRankListGroup;
            case 77:
                return ClickToggleGroupRankListBook;
            case 78:
                return ClickToggleGroupRankListCategory;
            case 79:
                return ClickToggleGroupRankListTopic;
            case 80:
                return SearchTopicBookList;
            case 81:
                return HotComic;
            case 82:
                return RankListComic;
            case 83:
                return SearchRuyiSingleVideo;
            case 84:
                return SearchMultiVideo;
            case 85:
                return SearchSingleVideo;
            case 86:
                return SearchSubSingleVideo;
            case 87:
                return ComicRecFeed;
            case 88:
                return ComicHotLabel;
            case 89:
                return SearchBookWithTopic;
            case 90:
                return ShortStoryHotLabel;
            case 91:
                return SearchActivityLynx;
            case 92:
                return ShortSeriesPlay;
            case 93:
                return VideoCategory;
            case 94:
                return SearchAccessToutiao;
            case 95:
                return CategoryBatch;
            case 96:
                return InterestExplore;
            case 97:
                return SearchGuessYourInclination;
            case 98:
                return AudioCategoryRankList;
            case 99:
                return UgcVideoRecommendBook;
            case 100:
                return ECommerceGoodsFeed;
            case 101:
                return ECommerceBanner;
            case 102:
                return RowUpToFour;
            case 103:
                return GenreTypeWithCategory;
            case 104:
                return RowOneThree;
            case 105:
                return RowThreeThree;
            case 106:
                return SearchTongren;
            case 107:
                return RankListComicV2;
            case 108:
                return SearchSelectedEmpty;
            case 109:
                return SearchUserDisplay;
            case 110:
                return SearchUserDisplayRecommend;
            case 111:
                return PublishAuthor;
            case 112:
                return AudioDetailAlbumRecommend;
            case 113:
                return SearchAggregationCell;
            case 114:
                return ECommerceSearchGoodCell;
            case 115:
                return ECommerceHotSearch;
            case 116:
                return MixBookAndTopic;
            case 117:
                return RuyiComicSearchCategory;
            case 118:
                return ContentEntranceBanner;
            case 119:
                return ClickToggleGroupRankListComic;
            case 120:
                return BookDigestCell;
            case 121:
                return SearchComicDisplay;
            case 122:
                return SearchComicDisplayRecommend;
            case 123:
                return SstimorRankList;
            case 124:
                return LiveCellHotLiveStreamer;
            case 125:
                return LiveCellHotLiveRoom;
            case 126:
                return SearchShortStoryBanner;
            case 127:
                return SstimorRecFeed;
            case 128:
                return ComicReadHistory;
            case 129:
                return ListenHighLightChapter;
            case 130:
                return SearchBookCommentCell;
            case 131:
                return SimilarUgcBookListCell;
            case 132:
                return BookCommentCell;
            case 133:
                return BookStoreSpecialCell;
            case 134:
                return HotSearchWordV2;
            case 135:
                return VideoPlayHistory;
            case 136:
                return ReadingDayPublicCell;
            case 137:
                return SearchOutBookRuyi;
            case 138:
                return SearchShortPlay;
            case 139:
                return VideoAutoPlayCell;
            case 140:
                return SearchShortPlayRecommend;
            case 141:
                return VideoSeriesInnerRecommend;
            case 142:
                return DirectorySameNameRecommend;
            case 143:
                return DirectorySimilarRecommend;
            case 144:
                return QuitRetainSameNameRecommend;
            case 145:
                return QuitRetainSimilarRecommend;
            case 146:
                return LastPageSameNameRecommend;
            case 147:
                return VideoSeriesCommonRecommend;
            case 148:
                return SearchCueWord;
            case 149:
                return GroupRankListShortPlay;
            case 150:
                return ContentEntranceBannerV2;
            case 151:
                return AdPlaceHolderBanner;
            case 152:
                return VideoSeriesMixedUnlimited;
            case 153:
                return SearchShortPlayAgg;
            case 154:
                return VideoSeriesCategoryLanding;
            case 155:
                return GroupRankListShortPlayCategory;
            case 156:
                return SearchHongguoRsCell;
            case 157:
                return SearchShortPlayNoCover;
            case 158:
                return SearchShortPlayNoCoverItem;
            case 159:
                return SearchShortPlayNoCoverLanding;
            case 160:
                return SearchShortPlayNoCoverLandingItem;
            case 161:
                return GroupRankListMovie;
            case 162:
                return GroupRankListTelePlay;
            case 163:
                return LongVideoCategoryCell;
            case 164:
                return VideoFeedAutoPlayCell;
            case 165:
                return VideoSeriesPostCell;
            case 166:
                return VideoSeriesMixedCommonCell;
            case 167:
                return SelectPanelRecommend;
            case 168:
                return MultiGenrePage;
            case 169:
                return SearchCommonProductRelated;
            case 170:
                return SearchCommonProductRecommend;
            case 171:
                return GroupRankListPublication;
            case 172:
                return GroupRankListAudioBook;
            case 173:
                return PremiumVideoSeries;
            case 174:
                return SearchRecBookRobot;
            case 175:
                return FastFeedbackSimilarRecommend;
            case 176:
                return HotVideoSeriesPostList;
            case 177:
                return SearchBookListAlias;
            case 178:
                return ECommerceSearchGuideSearch;
            case 179:
                return ECommerceSearchHistory;
            case 180:
                return EcomSearchSelectInfo;
            case 181:
                return ShortSeriesRanklist;
            case 182:
                return SearchShortStoryComment;
            case 183:
                return SearchShortStoryPGC;
            case 184:
                return EcommerceSearchEmptyRes;
            case 185:
                return SeriesSelectorRanklist;
            case 186:
                return GroupRankListNewShortPlay;
            case 187:
                return GuessYouSearch;
            case 188:
                return ReadHistoryFanqieBook;
            case 189:
                return SearchGuessYourInclinationOnTop;
            case 190:
                return VideoTabCard;
            case 191:
                return VideoTabSimilarRecommend;
            case 192:
                return SearchSubscribeBanner;
            case 193:
                return SearchSubscribeCard;
            case 194:
                return SearchShortPlayEnhanced;
            case 195:
                return FeedCardRankList;
            case 196:
                return VideoSeriesPlayerSmallCard;
            case 197:
                return VideoSeriesPlayerFixedEntrance;
            case 198:
                return SearchActorCard;
            case 199:
                return GroupRankListGuessYouSearch;
            case 200:
                return ShortStoryRanklist;
            case 201:
                return SearchFanqieRankList;
            case 202:
                return SearchMidPageGoldenLine;
            case 203:
                return GroupRankListOriginalWork;
            case 204:
                return GroupRankLisDanhuaShortStory;
            case 205:
                return GoldRedPackVideoSeries;
            case 206:
                return SearchMidPageNewMixedUnlimited;
            case 207:
                return DynamicComic;
            case 208:
                return SearchVisionCell;
            case 209:
                return SearchMidPageBanner;
            case 210:
                return HgSearchBanner;
            case 211:
                return ReaderSingleVideoSeries;
            case 212:
                return ReaderMultipleVideoSeries;
            case 213:
                return SearchQueryWishList;
            case 214:
                return PUGCTheaterAdminCellType;
            case 215:
                return AfterVideoPlay;
            case 216:
                return CellSelectorLandingCell;
            case 217:
                return DetailRelatedPUGC;
            case 218:
                return SearchSubscribeQueryCard;
            case 219:
                return VideoTopicLandpage;
            case 220:
                return VideoCategoryLandpage;
            case 221:
                return AiSearchResult;
            case 222:
                return SearchNpsCard;
            case 223:
                return SearchSameIPCell;
            case 224:
                return SearchSameIPItem;
            case 225:
                return SearchMidPageVisionSearchBanner;
            case 226:
                return UGCTabHotTopic;
            case 227:
                return SearchMidPageAiSearchEntryBanner;
            case 228:
                return ChapterEndRecommendPage;
            case 229:
                return DetailPageRelatedWorks;
            case 230:
                return SearchShortPlayRankCell;
            case 231:
                return UnrealShortPlayRelatedVideo;
            case 232:
                return ListenVideoPlaylist;
            case 233:
                return SearchShortPlaySelector;
            case 234:
                return SearchShortPlayRelatedWorkCard;
            case 235:
                return SearchSameActorCard;
            case 236:
                return SearchShortPlayRelatedPugcCard;
            case 237:
                return SearchSameActorLandingCell;
            // This is the last case of the gap-free run. findByValue(239) matches no label, leaves
            // the switch and reaches the null return below.
            case 238:
                return NewVideoCalendar;
            // 10000 is the first code of the sparse block. Every int from 239 through 9999 falls
            // past all cases and returns null.
            case 10000:
                return SecKillActivity;
            case 10001:
                return TopProductArea;
            case 10002:
                return HotSellRank;
            case 10003:
                return ActivityBanner;
            case 10004:
                return MultiTabFeed;
            case 10005:
                return SimpleFeed;
            case 10006:
                return CategoryArea;
            case 10007:
                return CouponUrgeBar;
            case 10008:
                return BookOneOff;
            case 10009:
                return CouponCell;
            // There is no case for 10010, so findByValue(10010) falls out of the switch and
            // returns null. This case for 10011 resumes the mapping with MultiBookRank.
            case 10011:
                return MultiBookRank;
            case 10012:
                return KolRecommendBookVideo;
            // 10013 has no case, so it returns null. After 10014, the next covered code is 10032,
            // which leaves 10015 through 10031 unmapped.
            case 10014:
                return BookAllowanceModuleCell;
            case 10032:
                return ECommerceSearchMidPageFrequentlyItem;
            case 10033:
                return ECommerceSearchMidPageFrequentlyShop;
            // After 10033, the switch has no label until 10041, so findByValue of 10034 through
            // 10040 returns null.
            case 10041:
                return ECommerceSearchResultShop;
            case 10042:
                return ECommerceSearchResultCouponUrgeBar;
        }
        // The switch has no default branch, so this line is the fallback for every int not listed
        // above. The null it returns is the same result Gson gives for an unmatched string, so
        // both input paths report an unknown code as null.
        return null;
    }
}
