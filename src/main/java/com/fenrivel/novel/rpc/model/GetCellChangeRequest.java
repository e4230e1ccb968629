/*
 * Request model for a cell-change call that the caller fills field by field before the RPC layer
 * serializes it. Each field goes out under its @SerializedName key, and gender, limit, cid, genre
 * and offset have none, so they use their Java names. The numeric fields are primitives, so one
 * that is never set holds 0 and not null. Shared locale and client values travel in the nested
 * novelCommonParam. Only isFromWeb is routed by @ParamLocation to the HEADER location.
 */
package com.fenrivel.novel.rpc.model;

import lib.rpc.core.annotation.ParamLocation;
import lib.rpc.core.annotation.ModelMarker;
import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@ModelMarker
@RpcKeep
public class GetCellChangeRequest implements Serializable {
    /**
     * serialVersionUID is fixed at 0, so the serialized form does not depend on a hash computed
     * from the class structure.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("display_position")
    public DisplayPosition displayPosition;
    public NovelGender gender;
    public long limit;

    @SerializedName("dim_id")
    public String dimId;
    public String cid;
    @SerializedName("plan_id")
    public String planId;
    @SerializedName("change_type")
    public NovelCellChangeScene changeType;
    @SerializedName("book_id")
    public String bookId;
    @SerializedName("book_status")
    public String bookStatus;
    @SerializedName("selected_tag_id")
    public String selectedTagId;
    @SerializedName("tab_type")
    public long tabType;
    @SerializedName("tab_scene")
    public TabScene tabScene;
    @SerializedName("time_zone")
    public String timeZone;
    public I18nNovelGenre genre;
    /**
     * I18nNovelCommonParam.isFromWeb targets the same X-Xs-From-Web header name, so keep the two
     * values consistent when setting either one; this boolean is false unless it is set.
     */
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName("X-Xs-From-Web")
    public boolean isFromWeb;
    @SerializedName("cell_gender")
    public NovelGender cellGender;
    @SerializedName("show_name")
    public String showName;
    @SerializedName("session_id")
    public String sessionId;
    /**
     * isLandingPage is a short and not a boolean, so it goes out as a number.
     */
    @SerializedName("is_landing_page")
    public short isLandingPage;
    @SerializedName("category_id")
    public String categoryId;
    @SerializedName("cell_id")
    public String cellId;
    @SerializedName("selected_tag_type")
    public TagType selectedTagType;
    /**
     * offset is a long while startOffset is an int, so only offset can hold values above
     * 2147483647.
     */
    public long offset;

    @SerializedName("start_offset")
    public int startOffset;

    @SerializedName("admin_config_data_str")
    public String adminConfigDataStr;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    @SerializedName("enable_new_show_mechanism")
    public boolean enableNewShowMechanism;
    /**
     * filterIds and stickIds stay null until a list is assigned.
     */
    @SerializedName("filter_ids")
    public List<String> filterIds;
    @SerializedName("real_time_feature")
    public String realTimeFeature;
    @SerializedName("stick_ids")
    public List<String> stickIds;
    @SerializedName("search_site_category_ids_str")
    public String searchSiteCategoryIdsStr;
    @SerializedName("cell_sub_id")
    public String cellSubId;
    @SerializedName("preference_list")
    public String preferenceList;
    @SerializedName("preference_strategy")
    public int preferenceStrategy;
}
