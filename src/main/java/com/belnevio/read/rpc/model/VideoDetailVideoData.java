/*
 * Series-level data returned with a video detail: the episode list as VideoData entries, series
 * titles, covers, counts, status enums and review fields. Gson fills it from snake_case keys.
 * VideoData.videoDetail points back to this type, so the JSON may nest series inside episodes.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class VideoDetailVideoData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("video_list")
    public List<VideoData> videoList;
    public boolean followed;
    public long duration;
    /**
     * A long here, while seriesIdStr below is text and VideoData reads "series_id" into a String,
     * so code comparing series ids must convert one side.
     */
    @SerializedName("series_id")
    public long seriesId;
    /**
     * An int here but a long in VideoData.episodeCnt, so the same key accepts a smaller range in
     * this class.
     */
    @SerializedName("episode_cnt")
    public int episodeCnt;
    public boolean episode;
    @SerializedName("show_sub_title")
    public boolean showSubTitle;
    @SerializedName("episode_left_text")
    public String episodeLeftText;
    @SerializedName("episode_right_text")
    public String episodeRightText;
    @SerializedName("series_title")
    public String seriesTitle;
    @SerializedName("series_sub_title")
    public String seriesSubTitle;
    @SerializedName("series_cover_uri")
    public String seriesCoverUri;
    @SerializedName("series_cover")
    public String seriesCover;
    @SerializedName("series_intro")
    public String seriesIntro;
    @SerializedName("show_follow")
    public boolean showFollow;
    @SerializedName("series_play_cnt")
    public long seriesPlayCnt;
    @SerializedName("followed_cnt")
    public long followedCnt;
    @SerializedName("video_platform")
    public VideoPlatformType videoPlatform;
    @SerializedName("series_status")
    public SeriesStatus seriesStatus;
    /**
     * Unannotated, so it is read from the plain "status" key, separate from "series_status" and
     * "review_status".
     */
    public UseStatus status;
    @SerializedName("review_status")
    public CloudReviewStatus reviewStatus;
    @SerializedName("review_reject_reason")
    public String reviewRejectReason;
    @SerializedName("content_type")
    public VideoContentType contentType;
    @SerializedName("series_color_hex")
    public String seriesColorHex;
    @SerializedName("category_schema")
    public String categorySchema;
    @SerializedName("author_nickname")
    public String authorNickname;
    @SerializedName("author_avatar")
    public String authorAvatar;
    @SerializedName("series_id_str")
    public String seriesIdStr;
    @SerializedName("update_tag")
    public String updateTag;
    @SerializedName("disable_insert_ad")
    public boolean disableInsertAd;
}
