package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Model for one cell of a feed page. The serialized key of a field is its annotation value when it
 * has one, and otherwise the field name itself. Renaming an unannotated field changes its wire
 * key.
 */
@RpcKeep
public class CellViewData implements Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * This field is never read here. It is private and static, so it is not part of the serialized
     * cell state.
     */
    private static Class fieldTypeClassRef = e_2.class;
    public String id;
    public String url;
    public String cid;
    @b(value = "alias")
    public String alias;
    @b(value = "book_id")
    public String bookId;
    /**
     * The start and next offsets are plain ints, so a missing value reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    @b(value = "start_offset")
    public int startOffset;
    @b(value = "next_offset")
    public int nextOffset;
    public String name;

    @b(value = "show_type")
    public NovelShowType showType;
    //单元格类型
    @b(value = "cell_type")
    public CellType cellType;
    @b(value = "cell_style")
    public CellStyle cellStyle;
    //算法类型
    public NovelBookAlbumAlgoType algo;

    public List<TagData> tags;
    public List<ApiBookInfo> books;

    @b(value = "main_index")
    public int mainIndex;
    @b(value = "show_more_limit")
    public int showMoreLimit;

    public List<PictureData> pictures; //图片列表
    @b(value = "video_data")
    public List<VideoData> videoData;//视频

    /**
     * Cells nest through this list of the same type. Any code that walks it has to handle null and
     * empty lists and arbitrary depth.
     */
    @b(value = "sub_cells")
    public List<CellViewData> subCells;
    @b(value = "category_filters")
    public List<CategoryFilterRule> categoryFilter;//筛选
    @b(value = "use_recommend")
    public boolean useRecommend;

    //以下属性是和频道相关的
    @b(value = "channel_id")
    public long channelId; //频道id
    @b(value = "inner_channel_id")
    public long innerChannelId;
    @b(value = "sec_show_num")
    public long secShowNum;
    @b(value = "show_num")
    public long showNum;
    @b(value = "has_more")
    public boolean hasMore;//有无下一页数据
    @b(value = "next_num")
    public int nextNum;//请求下一页数据的条数
    @b(value = "recommend_reason")
    public String recommendReason; //推荐原因

    @b(value = "attach_picture")
    public String attachPicture;
    @b(value = "recommend_description")
    public String recommendDescription; //频道推荐描述

    @b(value = "quality_type")
    public NovelQualityInfoType qualityType;
    public List<DimItem> dims;
    public List<CategoryItem> categories;
    @b(value = "operation_type")
    public NovelCellOperationType operationType;

    //显示分类编辑按钮
    @b(value = "show_category_setting")
    public boolean showCategorySetting;
    @b(value = "select_category_id")
    public String selectCategoryId;
    @b(value = "select_category_dim")
    public String selectCategoryDim;
    @b(value = "need_record_filter")
    public boolean needRecordFilter;
    @b(value = "show_book_sub_abstract")
    public boolean showBookSubAbstract;

    @b(value = "task_info")
    public TaskInfo taskInfo;

    @b(value = "lynx_config")
    public LynxConfig lynxConfig;
    //点击按钮文案
    @b(value = "button_text")
    public String buttonText;
    @b(value = "admin_config_data")
    public List<String> adminConfigData;
    @b(value = "sub_item_config")
    public Component subItemConfig;
    @b(value = "category_group_id")
    public String categoryGroupId;
    /**
     * The wire key is spelled "seach_result_id". It must stay exactly like this to match the
     * payload, even though the Java name is spelled correctly.
     */
    @b(value = "seach_result_id")
    public String searchResultId;

    @b(value = "back_color")
    public String backColor;//背景颜色

    //English-Name
    @b(value = "english_name")
    public String englishName;

    @b(value = "post_list")
    public List<Post> postList;
    @b(value = "post_group_list")
    public List<PostGroup> postGroupList;

    @b(value = "sub_title")
    public String subTitle;

    /**
     * A missing map arrives as null, not as an empty map.
     */
    @b(value = "search_high_light")
    public Map<String, SearchHighlightItem> searchHighLight;

    @b(value = "hot_category_ids")
    public List<Long> hotCategoryIds;

    @b(value = "hot_search_word")
    public List<HotSearchData> hotSearchWord;

    @b(value = "fetch_debug_score")
    public String fetchDebugScore;
    @b(value = "category_channel_id")
    public long categoryChannelId;

    @b(value = "survey_info")
    public SurveyInfoStruct surveyInfo;
}
