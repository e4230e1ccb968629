/*
 * Enumerates scene ids, each bound to an int code and to the same number as a Gson SerializedName
 * string. getValue gives the code, and findByValue maps a code back to its constant, returning
 * null for any code that is not declared. Renaming a constant leaves the JSON form unchanged, but
 * editing an annotation string or a constructor argument changes what is sent or matched, and the
 * two must stay equal for findByValue and Gson to agree.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


/**
 * 场景id枚举
 */
@RpcKeep
public enum NovelSDKScene {
    /**
     * 首页外露
     */
    @SerializedName("0")
    Homepage(0),

    /**
     * 只限免专区
     */
    @SerializedName("1")
    FreeRegion(1),

    /**
     * 全频道推荐流数据
     */
    @SerializedName("2")
    FeedMix(2),

    /**
     * 男频外露 男频排行榜
     */
    @SerializedName("11")
    Male(11),

    /**
     * 女频外露 女频排行榜
     */
    @SerializedName("12")
    Female(12),

    /**
     * 限免频道
     */
    @SerializedName("13")
    Free(13),

    /**
     * 退出阅读器横幅,小说端TabBar"我的"、首页、大全、书架
     */
    @SerializedName("14")
    ReaderExit(14),

    /**
     * 精选频道外露
     */
    @SerializedName("15")
    Choice(15),
    /**
     * 精选有声书外露
     */
    @SerializedName("16")
    AudioBook(16),

    /**
     * 微应用场景值小程序免费小说频道
     */
    @SerializedName("20")
    LittleAd(20),

    /**
     * TabBar"推荐"
     */
    @SerializedName("30")
    BottomTabRecommend(30),

    /**
     * TabBar"男频"
     */
    @SerializedName("31")
    BottomTabMale(31),

    /**
     * TabBar"女频"
     */
    @SerializedName("32")
    BottomTabFemale(32),

    /**
     * TabBar"出版"
     */
    @SerializedName("33")
    BottomTabPublication(33),

    /**
     * 广告banner
     */
    @SerializedName("34")
    AdBanner(34),

    /**
     * 默认阅读段横幅场景值
     */
    @SerializedName("98")
    QuitReaderPopup(98),

    /**
     * 默认小说SDK横幅场景值
     */
    @SerializedName("99")
    QuitSDKPopup(99),

    /**
     * 漫画tab
     */
    @SerializedName("100")
    ComicHomepage(100),

    /**
     * 漫画分类
     */
    @SerializedName("101")
    ComicCategory(101),

    /**
     * 有声书TAB
     */
    @SerializedName("200")
    AudioHomepage(200),

    /**
     * 有声书分类
     */
    @SerializedName("201")
    AudioCategory(201),

    /**
     * 故事TAB
     */
    @SerializedName("300")
    StoryHomepage(300),
    /**
     * 短剧TAB
     */
    @SerializedName("400")
    PlayletHomepage(400);

    /**
     * Holds the int code fixed for each constant; getValue returns it and findByValue matches
     * against it.
     */
    private final int value;

    private NovelSDKScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Has one case per constant, in declaration order. The codes are sparse, so gaps such as 3–10,
     * 17–19, 21–29, 35–97 and 102–199 all fall to default.
     */
    public static NovelSDKScene findByValue(int value) {
        switch (value) {
            case 0:
                return Homepage;
            case 1:
                return FreeRegion;
            case 2:
                return FeedMix;
            // 11 is the first code after 2, so findByValue(11) returns Male.
            case 11:
                return Male;
            case 12:
                return Female;
            case 13:
                return Free;
            case 14:
                return ReaderExit;
            case 15:
                return Choice;
            case 16:
                return AudioBook;
            case 20:
                return LittleAd;
            case 30:
                return BottomTabRecommend;
            case 31:
                return BottomTabMale;
            case 32:
                return BottomTabFemale;
            case 33:
                return BottomTabPublication;
            case 34:
                return AdBanner;
            // 98 and 99 sit just below the 100 block; findByValue(98) returns QuitReaderPopup.
            case 98:
                return QuitReaderPopup;
            case 99:
                return QuitSDKPopup;
            case 100:
                return ComicHomepage;
            case 101:
                return ComicCategory;
            // Codes 200, 300 and 400 each start their own hundred with few constants, so
            // findByValue(202) or findByValue(301) returns null.
            case 200:
                return AudioHomepage;
            case 201:
                return AudioCategory;
            case 300:
                return StoryHomepage;
            case 400:
                return PlayletHomepage;
            // Reached for undeclared codes such as 500; the caller gets null and must check for
            // it.
            default:
                return null;
        }
    }
}
