/*
 * Shared string and integer codes for ad event reporting: tags naming the ad format an event
 * belongs to, labels naming the event itself, source and reason codes, and fixed error-message
 * texts. Everything here is a compile-time constant except HIGH_PRIORITY_EVENT, a set built when
 * the class initialises from the click, show and insight_log labels. It can refer to LABEL_CLICK
 * and LABEL_SHOW before their declarations because constant strings are inlined, not read in
 * declaration order. isClickCreativeListenerTag is the only method and matches a tag by value
 * against four of the tag constants. Some constants share one string value, so value comparisons
 * cannot tell them apart.
 */
package com.bytedance.sdk.gabadn.event;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdEventConstants {

    /**
     * Tag名称常量
     */
    public static final String AD_TAG_FEED_CALL = "feed_call";
    /**
     * The call tags do not follow the ad tag names below: the feed call tag is "feed_call", not
     * the feed tag "embeded_ad" with a suffix.
     */
    public static final String AD_TAG_BANNER_CALL = "banner_call";
    public static final String AD_TAG_INTERACTION_CALL = "interaction_call";

    public static final String SOURCE_KEY = "source";

    /**
     * Tag名称常量
     */
    public static final String AD_TAG_BANNER = "banner_ad";
    /**
     * The feed tag value is spelled "embeded_ad" as stored, and the feed landing-page and
     * load-time labels repeat that spelling, so any change must be made in all three.
     */
    public static final String AD_TAG_FEED = "embeded_ad";
    public static final String AD_TAG_INTERACTION = "interaction";
    public static final String AD_TAG_OPEN_AD = "open_ad";
    /**
     * 全屏视频起始标志 复用插屏
     */
    public static final String AD_TAG_FULL_SCREEN_VIDEO = "fullscreen_interstitial_ad";

    /**
     * Holds the same string as AD_TAG_REWARD_VIDEO, so either constant matches a "rewarded_video"
     * tag.
     */
    public static final String AD_TAG_REWARDED_VIDEO = "rewarded_video";

    /**
     * Holds the same string as AD_TAG_FULL_SCREEN_VIDEO, so the two are interchangeable in equals
     * checks and would be a single entry in a set.
     */
    public static final String AD_TAG_FULLSCREEN_INTERSTITIAL = "fullscreen_interstitial_ad";

    public static final String AD_TAG_LANDING_PAGE_LOAD = "landingpage";

    public static final String AD_TAG_REWARD_VIDEO = "rewarded_video";

    /**
     * Landing-page tags are the ad tag plus "_landingpage", for example "banner_ad" becomes
     * "banner_ad_landingpage"; the feed, interaction, draw and rewarded video tags follow the same
     * pattern.
     */
    public static final String AD_TAG_BANNER_LP = "banner_ad_landingpage";
    public static final String AD_TAG_FEED_LP = "embeded_ad_landingpage";
    public static final String AD_TAG_INTERACTION_LP = "interaction_landingpage";
    public static final String AD_TAG_SPLASH_LP = "splash_ad_landingpage";

    public static final String AD_TAG_DRAW_FEED = "draw_ad";

    public static final String AD_TAG_DRAW_FEED_LP = "draw_ad_landingpage";

    public static final String AD_TAG_FULLSCREEN_ENDCARD = "fullscreen_endcard";

    public static final String AD_TAG_LANDING_PAGE_ENDCARD = "landingpage_endcard";

    public static final String AD_TAG_REWARD_ENDCARD = "reward_endcard";

    public static final String AD_TAG_REWARD_VIDEO_LP = "rewarded_video_landingpage";

    public static final String AD_TAG_LANDING_PAGE_DIRECT = "landingpage_direct";

    public static final String AD_TAG_LANDING_PAGE_SPLIT_SCREEN = "landingpage_split_screen";

    /**
     * 开屏缓存广告
     */
    public static final String AD_TAG_SPLASH_CACHE = "cache_splash_ad";

    /**
     * banner轮播广告类型
     */
    public static final String AD_TAG_SLIDE_BANNER = "slide_banner_ad";

    public static final String LABEL_INSIGHT_LOG = "insight_log";
    public static final String LABEL_AD_TIME = "load_ad_time";
    public static final String LABEL_AD_DURATION = "load_ad_duration";
    /**
     * 高优先级上报事件
     */
    public static final Set<String> HIGH_PRIORITY_EVENT = new HashSet<String>(Arrays.asList(AdEventConstants.LABEL_CLICK, AdEventConstants.LABEL_SHOW, LABEL_INSIGHT_LOG));

    /**
     * META_ERROR and ACTIVITY_START_ERROR end with a space, so any text appended to them stays
     * separated; LOOPER_ERROR is a complete message.
     */
    public static final String META_ERROR = "materialMeta error ";
    public static final String ACTIVITY_START_ERROR = "activity start  fail ";
    public static final String LOOPER_ERROR = "showFullScreenVideoAd error2: not main looper";

    public static final String STATS_BIDDING_GET_CREATIVE = "bidding_get_creative";

    public static final String LOG_REPORT_MULTILOG = "reportMultiLog";

    public static final String LOG_REGISTER_CREATIVE = "reg_creative";
    public static final String LOG_NO_REGISTER_CREATIVE = "no_reg_creative";

    public static final String LOG_GAB_SDK_INIT = "gab_sdk_init";

    public static final String LOG_STATS_SDK_THREAD_NUM = "stats_sdk_thread_num";

    public static final String LOG_GAB_NET_MONITOR = "gab_net_monitor";

    public static final String LAB_ENDCARD_SHOW = "endcard_show";
    public static final String LAB_ENDCARD_CLOSE = "endcard_close";

    /**
     * 落地页打开系统浏览器
     */
    public static final String LABEL_LP_OPEN_URL_H5 = "open_url_h5";

    public static final String LAB_OPEN_POLICY = "open_policy";

    /**
     * 各个状态码常用
     */
    public class GABNetStageConstants {
        /**
         * The inner class is not static but holds only constant fields, so these can be read as
         * AdEventConstants.GABNetStageConstants.NET_START without any enclosing instance; start is
         * 0, and the two outcomes sit on either side of it at 1 and -1.
         */
        public static final int NET_START = 0;
        public static final int NET_SUCCESS = 1;
        public static final int NET_FAILED = -1;
    }

    /**
     * 网络请求名称
     */
    public class GABNetNameConstants {
        public static final String NET_GABADM = "gab_getAdm";
    }

    /**
     * Uses equals on the constant, so a null tag gives false instead of throwing. For example,
     * "slide_banner_ad" gives true, while "draw_ad" and "rewarded_video" give false because only
     * the feed, banner, interaction and slide banner tags are checked.
     */
    public static boolean isClickCreativeListenerTag(String tag) {
        return AD_TAG_FEED.equals(tag)
                || AD_TAG_BANNER.equals(tag)
                || AD_TAG_INTERACTION.equals(tag)
                || AD_TAG_SLIDE_BANNER.equals(tag);

    }

    /**
     * 各个来源
     */
    public static final int FROM_FEED = 1;
    /**
     * Known sources run without gaps from 1 (feed) to 7 (rewarded video); FROM_UNKNOWN is -1,
     * outside that range, so it cannot be mistaken for a real source.
     */
    public static final int FROM_BANNER = 2;
    public static final int FROM_INTERACTION = 3;
    public static final int FROM_SPLASH = 4;
    public static final int FROM_FULL_SCREEN = 5;
    public static final int FROM_DRAW_FEED = 6;
    public static final int FROM_REWARDED_VIDEO = 7;
    public static final int FROM_UNKNOWN = -1;

    /**
     * Each load-time label is an ad tag plus "_loadtime", for example "rewarded_video" gives
     * "rewarded_video_loadtime" and "fullscreen_interstitial_ad" gives
     * "fullscreen_interstitial_ad_loadtime".
     */
    public static final String LABEL_REWARD_VIDEO_LOAD_TIME = "rewarded_video_loadtime";
    public static final String LABEL_FULLSCREEN_VIDEO_LOAD_TIME = "fullscreen_interstitial_ad_loadtime";
    public static final String LABEL_INTERACTION_LOAD_TIME = "interaction_loadtime";
    public static final String LABEL_BANNER_LOAD_TIME = "banner_ad_loadtime";

    public static final String LABEL_EMBEDED_LOAD_TIME = "embeded_ad_loadtime";
    public static final String LABEL_DRAW_LOAD_TIME = "draw_ad_loadtime";
    /**
     * 各个上报label
     */

    public static final String LABEL_PLAY_START = "play_start";
    public static final String LABEL_PLAY_BUFFER = "play_buffer";
    public static final String LABEL_VIDEO_PLAY_ERROR = "play_error";

    public static final String LABEL_FEED_PLAY = "feed_play";
    public static final String LABEL_FEED_CONTINUE = "feed_continue";
    public static final String LABEL_FEED_PAUSE = "feed_pause";
    public static final String LABEL_FEED_OVER = "feed_over";
    public static final String LABEL_FEED_BREAK = "feed_break";

    /**
     * ad_show_time 用户看到广告的时长
     */
    public static final String LABEL_FEED_AD_SHOW_TIME = "ad_show_time";

    /**
     * Together with LABEL_SHOW, this label is a member of HIGH_PRIORITY_EVENT, so changing its
     * value also changes which events that set matches.
     */
    public static final String LABEL_CLICK = "click";
    public static final String LABEL_CLICK_CALL = "click_call";

    public static final String LABEL_OPEN_URL_APP = "open_url_app";
    public static final String LABEL_OPEN_URL_APP_SUCCESS = "dpl_success";
    public static final String LABEL_OPEN_URL_APP_FAILED = "dpl_failed";
    public static final String LABEL_OPEN_FALLBACK_URL = "open_fallback_url";

    public static final String LABEL_SHOW = "show";
    public static final String LABEL_SHOW_ERROR = "show_error";

    public static final String LABEL_CLICK_OPEN = "click_open";
    public static final String LABEL_CLICK_BUTTON = "click_button";

    public static final String LABEL_CLICK_PLAY_LOGO_VIDEO = "click_play_logo";
    public static final String LABEL_CLICK_PLAY_SOURCE_VIDEO = "click_play_source";
    public static final String LABEL_CLICK_PLAY_STAR_LEVEL_VIDEO = "click_play_star_level";
    public static final String LABEL_CLICK_PLAY_STAR_NUMS_VIDEO = "click_play_star_nums";
    public static final String LABEL_PICTURE_CLICK = "picture_click";

    public static final String LABEL_LP_LOAD = "load";
    public static final String LABEL_LP_LOAD_START = "load_start";
    public static final String LABEL_LP_LOADING = "lp_loading";

    public static final String LABEL_LP_LOAD_FINISH = "load_finish";
    public static final String LABEL_LP_LOAD_FAIL = "load_fail";
    public static final String LABEL_LP_PROGRESS_LOAD_FINISH = "progress_load_finish";
    public static final String LABEL_LP_STAY_PAGE = "stay_page";

    public static final String LABEL_LOAD_VIDEO_START = "load_video_start";
    public static final String LABEL_LOAD_VIDEO_CANCEL = "load_video_cancel";
    public static final String LABEL_VIDEO_DOWNLOAD_SUCCESS = "load_video_success";
    public static final String LABEL_VIDEO_DOWNLOAD_ERROR = "load_video_error";

    public static final String LABEL_VIDEO_ENDCARD_SKIP = "endcard_skip";

    /**
     * The SKIP_REASON codes below give the values for the reason that goes with this label.
     */
    public static final String LABEL_SKIP_REWARD_VIDEO = "skip";

    /**
     * skip reason 参数的值取值范围
     */
    public static final int SKIP_REASON_TIME_OUT = 0;
    /**
     * Real skip reasons are 0 to 4, with SKIP_REASON_UNKNOWN at -1 outside that range.
     */
    public static final int SKIP_REASON_FIRST_FRAME_TIME_OUT = 1;
    public static final int SKIP_REASON_PLAYER_ERR = 2;
    public static final int SKIP_REASON_MANUFACTURER = 3;
    public static final int SKIP_REASON_SOURCE_ERR = 4;
    public static final int SKIP_REASON_UNKNOWN = -1;
    /**
     * break reason 参数的值取值范围
     */
    public static final int BREAK_REASON_CLOSE_AD = 3;

    /**
     * vbtt 激励合并事件 type
     */
    public static final int VBTT_SKIP_TYPE_PLAYED = 0;
    /**
     * The VBTT type is 0 when the video was played and 1 when it was not.
     */
    public static final int VBTT_SKIP_TYPE_NOT_PLAY = 1;


}
