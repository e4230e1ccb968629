/*
 * Describes one display cell of a feed page as Gson reads it from JSON. @SerializedName maps each
 * snake_case key onto a camelCase field, and unannotated fields such as id, url, name, tags and
 * books use their own names as keys under Gson's default naming. A cell holds its content as lists
 * of books, tags, pictures, videos, posts and category filters, along with paging, channel,
 * category and display fields. Cells can nest through subCells, so a response forms a tree. The
 * class has no methods, so callers read the fields directly after parsing.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class CellViewData implements Serializable {
    /**
     * Java serialization compares this fixed value when reading, so a stream written before a
     * field was added still loads, and the new field takes its default.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    public String id;
    public String url;
    public String cid;
    @SerializedName(value = "alias")
    public String alias;
    @SerializedName(value = "book_id")
    public String bookId;
    /**
     * startOffset and nextOffset are ints, so they read as 0 when the JSON omits them, and a real
     * 0 looks the same as a missing key.
     */
    @SerializedName(value = "start_offset")
    public int startOffset;
    @SerializedName(value = "next_offset")
    public int nextOffset;
    public String name;

    @SerializedName(value = "show_type")
    public NovelShowType showType;
    //单元格类型
    @SerializedName(value = "cell_type")
    public CellType cellType;
    @SerializedName(value = "cell_style")
    public CellStyle cellStyle;
    //算法类型
    public NovelBookAlbumAlgoType algo;

    public List<TagData> tags;
    public List<ApiBookInfo> books;

    @SerializedName(value = "main_index")
    public int mainIndex;
    @SerializedName(value = "show_more_limit")
    public int showMoreLimit;

    public List<PictureData> pictures; //图片列表
    @SerializedName(value = "video_data")
    public List<VideoData> videoData;//视频

    /**
     * The elements have this same type, so cells can nest to any depth; when the key is absent the
     * list stays null rather than empty.
     */
    @SerializedName(value = "sub_cells")
    public List<CellViewData> subCells;
    @SerializedName(value = "category_filters")
    public List<CategoryFilterRule> categoryFilter;//筛选
    @SerializedName(value = "use_recommend")
    public boolean useRecommend;

    //以下属性是和频道相关的
    @SerializedName(value = "channel_id")
    public long channelId; //频道id
    @SerializedName(value = "inner_channel_id")
    public long innerChannelId;
    @SerializedName(value = "sec_show_num")
    public long secShowNum;
    @SerializedName(value = "show_num")
    public long showNum;
    /**
     * hasMore reads as false when the key is missing, which callers see as no next page; nextNum
     * is then 0 as well.
     */
    @SerializedName(value = "has_more")
    public boolean hasMore;//有无下一页数据
    @SerializedName(value = "next_num")
    public int nextNum;//请求下一页数据的条数
    @SerializedName(value = "recommend_reason")
    public String recommendReason; //推荐原因

    @SerializedName(value = "attach_picture")
    public String attachPicture;
    @SerializedName(value = "recommend_description")
    public String recommendDescription; //频道推荐描述

    @SerializedName(value = "quality_type")
    public NovelQualityInfoType qualityType;
    public List<DimItem> dims;
    public List<CategoryItem> categories;
    @SerializedName(value = "operation_type")
    public NovelCellOperationType operationType;

    //显示分类编辑按钮
    @SerializedName(value = "show_category_setting")
    public boolean showCategorySetting;
    @SerializedName(value = "select_category_id")
    public String selectCategoryId;
    @SerializedName(value = "select_category_dim")
    public String selectCategoryDim;
    @SerializedName(value = "need_record_filter")
    public boolean needRecordFilter;
    @SerializedName(value = "show_book_sub_abstract")
    public boolean showBookSubAbstract;

    @SerializedName(value = "task_info")
    public TaskInfo taskInfo;

    @SerializedName(value = "lynx_config")
    public LynxConfig lynxConfig;
    //点击按钮文案
    @SerializedName(value = "button_text")
    public String buttonText;
    @SerializedName(value = "admin_config_data")
    public List<String> adminConfigData;
    @SerializedName(value = "sub_item_config")
    public Component subItemConfig;
    @SerializedName(value = "category_group_id")
    public String categoryGroupId;
    /**
     * The JSON key is spelled exactly as annotated and differs from the field name, so it must
     * match the server's key letter for letter.
     */
    @SerializedName(value = "seach_result_id")
    public String searchResultId;

    @SerializedName(value = "back_color")
    public String backColor;//背景颜色

    //English-Name
    @SerializedName(value = "english_name")
    public String englishName;

    @SerializedName(value = "post_list")
    public List<Post> postList;
    @SerializedName(value = "post_group_list")
    public List<PostGroup> postGroupList;

    @SerializedName(value = "sub_title")
    public String subTitle;

    /**
     * Each key of the JSON object becomes a map key, with its value parsed as a
     * SearchHighlightItem.
     */
    @SerializedName(value = "search_high_light")
    public Map<String, SearchHighlightItem> searchHighLight;

    @SerializedName(value = "hot_category_ids")
    public List<Long> hotCategoryIds;

    @SerializedName(value = "hot_search_word")
    public List<HotSearchData> hotSearchWord;

    @SerializedName(value = "fetch_debug_score")
    public String fetchDebugScore;
    @SerializedName(value = "category_channel_id")
    public long categoryChannelId;

    @SerializedName(value = "survey_info")
    public SurveyInfoStruct surveyInfo;
}
