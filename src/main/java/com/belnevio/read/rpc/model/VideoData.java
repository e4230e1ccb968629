package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.q.e.v.b;
import sdk.rpc.serialize.reflect.FieldTypeRef;

import java.io.Serializable;
import java.util.List;

/**
 * Wire model for one video entry; fields tagged with b take that wire key, untagged fields are
 * matched by their own name.
 */
@RpcKeep
public class VideoData implements Serializable {
    /**
     * Fixed at zero, so Java serialization treats every shape of this class as compatible; adding
     * or removing fields never changes it.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Holds a reference to FieldTypeRef so that class stays reachable alongside this model.
     */
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b("update_tag")
    public String updateTag;
    public String icon;
    public String url;
    public String cover;
    public int time;
    public String title;
    @b("sub_title")
    public String subTitle;
    public String location;
    public String language;
    /**
     * Kept as text here, while VideoHighlight carries its vid as a long.
     */
    public String vid;
    public String score;
    public boolean episode;
    @b("episode_cnt")
    public long episodeCnt;
    @b("show_score")
    public boolean showScore;
    @b("show_episode_cnt")
    public boolean showEpisodeCnt;
    @b("video_desc")
    public String videoDesc;
    @b("video_height")
    public int videoHeight;
    @b("video_width")
    public int videoWidth;
    public String copyright;
    @b("content_type")
    public VideoContentType contentType;
    @b("show_play_cnt")
    public boolean showPlayCnt;
    @b("play_cnt")
    public long playCnt;
    @b("use_video_model")
    public boolean useVideoModel;
    @b("video_model")
    public String videoModel;
    public boolean vertical;
    @b("category_list")
    public List<String> categoryList;
    public boolean top;
    @b("card_tips")
    public String cardTips;
    @b("video_platform")
    public VideoPlatformType videoPlatform;
    public long duration;
    /**
     * Text form of the series id; VideoDetailVideoData carries it as a long with a separate string
     * field.
     */
    @b("series_id")
    public String seriesId;
    @b("create_time")
    public String createTime;
    @b("show_rec_text")
    public boolean showRecText;
    @b("search_attached_info")
    public String searchAttachedInfo;
    @b("material_id")
    public String materialId;
    @b("recommend_info")
    public String recommendInfo;
    @b("review_status")
    public CloudReviewStatus reviewStatus;
    @b("review_reject_reason")
    public String reviewRejectReason;
    @b("recommend_group_id")
    public String recommendGroupId;
    @b("vid_index")
    public long vidIndex;
    @b("disable_play")
    public boolean disablePlay;
    public boolean followed;
    @b("digged_count")
    public long diggedCount;
    @b("user_digg")
    public boolean userDigg;
    @b("user_digg_timestamp_ms")
    public long userDiggTimestampMs;
    @b("button_text")
    public String buttonText;
    public VideoHighlight highlight;
    /**
     * Nests the full series record, so one entry can carry a whole episode list again.
     */
    @b("video_detail")
    public VideoDetailVideoData videoDetail;
    @b("book_exist")
    public boolean bookExist;
    @b("disclaimer_info")
    public DisclaimerInfo disclaimerInfo;
    @b("auto_play")
    public boolean autoPlay;
    @b("color_dominate")
    public String colorDominate;
    @b("horiz_cover")
    public String horizCover;
    @b("rec_text")
    public String recText;
    public boolean voiced;
    @b("alias_name")
    public String aliasName;
    @b("show_content_tag")
    public boolean showContentTag;
    @b("ad_title")
    public String adTitle;
    @b("ad_url_data")
    public AdUrlData adUrlData;
    @b("transfer_type")
    public AdTransferType transferType;
    @b("transfer_data")
    public String transferData;
    @b("package_data")
    public String packageData;
    @b("category_schema")
    public String categorySchema;
    @b("first_frame_poster")
    public String firstFramePoster;
    @b("author_nickname")
    public String authorNickname;
    @b("author_avatar")
    public String authorAvatar;
    @b("rank_score")
    public String rankScore;
    @b("video_tag")
    public String videoTag;
}
