/*
 * Describes one video entry exchanged over RPC. Gson fills and writes its public fields using each
 * @SerializedName key; unannotated fields such as icon, url and vid use the field name itself
 * under Gson's default naming. Nested values come from other model types in the package, such as
 * VideoContentType, VideoHighlight, VideoDetailVideoData, DisclaimerInfo and AdUrlData, so one
 * JSON object can carry a whole tree. No methods are defined, and callers share the object only
 * through its fields.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class VideoData implements Serializable {
    /**
     * Fixed at 0L, so Java serialization compares this constant rather than a hash computed from
     * the class shape. Adding or removing fields keeps the id unchanged.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Holds a reference to ActorPageInfo so that class stays reachable alongside this model.
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("update_tag")
    public String updateTag;
    public String icon;
    public String url;
    public String cover;
    /**
     * time is an int while duration below is a long, so a JSON number above 2147483647 can't be
     * read into this field.
     */
    public int time;
    public String title;
    @SerializedName("sub_title")
    public String subTitle;
    public String location;
    public String language;
    public String vid;
    public String score;
    /**
     * Primitive booleans and numbers stay false or 0 when their key is absent, so a missing
     * "episode" reads the same as an explicit false.
     */
    public boolean episode;
    @SerializedName("episode_cnt")
    public long episodeCnt;
    @SerializedName("show_score")
    public boolean showScore;
    @SerializedName("show_episode_cnt")
    public boolean showEpisodeCnt;
    @SerializedName("video_desc")
    public String videoDesc;
    @SerializedName("video_height")
    public int videoHeight;
    @SerializedName("video_width")
    public int videoWidth;
    public String copyright;
    @SerializedName("content_type")
    public VideoContentType contentType;
    @SerializedName("show_play_cnt")
    public boolean showPlayCnt;
    @SerializedName("play_cnt")
    public long playCnt;
    @SerializedName("use_video_model")
    public boolean useVideoModel;
    @SerializedName("video_model")
    public String videoModel;
    public boolean vertical;
    @SerializedName("category_list")
    public List<String> categoryList;
    public boolean top;
    @SerializedName("card_tips")
    public String cardTips;
    @SerializedName("video_platform")
    public VideoPlatformType videoPlatform;
    public long duration;
    /**
     * A String here, while VideoDetailVideoData reads the same "series_id" key into a long, so
     * comparing series ids across the two types needs a conversion.
     */
    @SerializedName("series_id")
    public String seriesId;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("show_rec_text")
    public boolean showRecText;
    @SerializedName("search_attached_info")
    public String searchAttachedInfo;
    @SerializedName("material_id")
    public String materialId;
    @SerializedName("recommend_info")
    public String recommendInfo;
    @SerializedName("review_status")
    public CloudReviewStatus reviewStatus;
    @SerializedName("review_reject_reason")
    public String reviewRejectReason;
    @SerializedName("recommend_group_id")
    public String recommendGroupId;
    @SerializedName("vid_index")
    public long vidIndex;
    @SerializedName("disable_play")
    public boolean disablePlay;
    public boolean followed;
    @SerializedName("digged_count")
    public long diggedCount;
    @SerializedName("user_digg")
    public boolean userDigg;
    @SerializedName("user_digg_timestamp_ms")
    public long userDiggTimestampMs;
    @SerializedName("button_text")
    public String buttonText;
    public VideoHighlight highlight;
    /**
     * Holds the same type that VideoDetailData.videoData uses. That type in turn holds a List of
     * VideoData, so the two classes can nest each other as deep as the JSON goes.
     */
    @SerializedName("video_detail")
    public VideoDetailVideoData videoDetail;
    @SerializedName("book_exist")
    public boolean bookExist;
    @SerializedName("disclaimer_info")
    public DisclaimerInfo disclaimerInfo;
    @SerializedName("auto_play")
    public boolean autoPlay;
    @SerializedName("color_dominate")
    public String colorDominate;
    @SerializedName("horiz_cover")
    public String horizCover;
    @SerializedName("rec_text")
    public String recText;
    public boolean voiced;
    @SerializedName("alias_name")
    public String aliasName;
    @SerializedName("show_content_tag")
    public boolean showContentTag;
    @SerializedName("ad_title")
    public String adTitle;
    @SerializedName("ad_url_data")
    public AdUrlData adUrlData;
    @SerializedName("transfer_type")
    public AdTransferType transferType;
    @SerializedName("transfer_data")
    public String transferData;
    @SerializedName("package_data")
    public String packageData;
    @SerializedName("category_schema")
    public String categorySchema;
    @SerializedName("first_frame_poster")
    public String firstFramePoster;
    @SerializedName("author_nickname")
    public String authorNickname;
    @SerializedName("author_avatar")
    public String authorAvatar;
    @SerializedName("rank_score")
    public String rankScore;
    @SerializedName("video_tag")
    public String videoTag;
}
