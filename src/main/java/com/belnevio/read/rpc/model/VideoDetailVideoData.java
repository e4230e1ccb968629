package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.q.e.v.b;
import sdk.rpc.serialize.reflect.FieldTypeRef;

import java.io.Serializable;
import java.util.List;

/**
 * Series-level record holding the episode list and display settings.
 */
@RpcKeep
public class VideoDetailVideoData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b("video_list")
    public List<VideoData> videoList;
    public boolean followed;
    public long duration;
    /**
     * Numeric id; seriesIdStr below carries the same series as text.
     */
    @b("series_id")
    public long seriesId;
    /**
     * An int here, whereas VideoData declares episode_cnt as a long.
     */
    @b("episode_cnt")
    public int episodeCnt;
    public boolean episode;
    @b("show_sub_title")
    public boolean showSubTitle;
    @b("episode_left_text")
    public String episodeLeftText;
    @b("episode_right_text")
    public String episodeRightText;
    @b("series_title")
    public String seriesTitle;
    @b("series_sub_title")
    public String seriesSubTitle;
    @b("series_cover_uri")
    public String seriesCoverUri;
    @b("series_cover")
    public String seriesCover;
    @b("series_intro")
    public String seriesIntro;
    @b("show_follow")
    public boolean showFollow;
    @b("series_play_cnt")
    public long seriesPlayCnt;
    @b("followed_cnt")
    public long followedCnt;
    @b("video_platform")
    public VideoPlatformType videoPlatform;
    @b("series_status")
    public SeriesStatus seriesStatus;
    public UseStatus status;
    @b("review_status")
    public CloudReviewStatus reviewStatus;
    @b("review_reject_reason")
    public String reviewRejectReason;
    @b("content_type")
    public VideoContentType contentType;
    @b("series_color_hex")
    public String seriesColorHex;
    @b("category_schema")
    public String categorySchema;
    @b("author_nickname")
    public String authorNickname;
    @b("author_avatar")
    public String authorAvatar;
    @b("series_id_str")
    public String seriesIdStr;
    @b("update_tag")
    public String updateTag;
    @b("disable_insert_ad")
    public boolean disableInsertAd;
}
