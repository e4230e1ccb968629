/*
 * Describes one book tab: its type, scene and title, the cells it shows, how more cells load, and
 * the paging, plan and session values that go with it. Fields bind to snake_case JSON keys through
 * @SerializedName, except cells, which keeps its own name as the key.
 */
package com.fenrivel.novel.rpc.model;

import lib.rpc.core.annotation.ParamLocation;
import lib.rpc.core.annotation.ModelMarker;
import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

/**
 * Every field is tagged ActorPageInfo.BODY. Paging state is has_more, next_offset, max_offset and offset_gap
 * together.
 */
@ModelMarker
@RpcKeep
public class BookTabInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @ParamLocation(ActorPageInfo.BODY)
    @SerializedName("tab_type")
    public long tabType;
    @ParamLocation(ActorPageInfo.BODY)
    @SerializedName("tab_scene")
    public TabScene tabScene;
    @ParamLocation(ActorPageInfo.BODY)
    @SerializedName("tab_title")
    public String tabTitle;
    /**
     * hasMore, nextOffset, maxOffset, offsetGap and bottomUnlimited are primitives and cannot be
     * null. A missing key therefore reads as false or 0, indistinguishable from a false or 0 that
     * was actually sent.
     */
    @ParamLocation(ActorPageInfo.BODY)
    @SerializedName("has_more")
    public boolean hasMore;
    @ParamLocation(ActorPageInfo.BODY)
    @SerializedName("next_offset")
    public long nextOffset;
    @ParamLocation(ActorPageInfo.BODY)
    @SerializedName("max_offset")
    public long maxOffset;
    @ParamLocation(ActorPageInfo.BODY)
    @SerializedName("offset_gap")
    public long offsetGap;
    /**
     * Null, not an empty list, when the JSON has no cells key.
     */
    @ParamLocation(ActorPageInfo.BODY)
    public List<CellViewData> cells;
    @ParamLocation(ActorPageInfo.BODY)
    @SerializedName("load_more_type")
    public LoadMoreType loadMoreType;
    @ParamLocation(ActorPageInfo.BODY)
    @SerializedName("bottom_unlimited")
    public boolean bottomUnlimited;
    @ParamLocation(ActorPageInfo.BODY)
    @SerializedName("plan_id")
    public String planId;
    @ParamLocation(ActorPageInfo.BODY)
    @SerializedName("english_name")
    public String englishName;
    @ParamLocation(ActorPageInfo.BODY)
    @SerializedName("session_id")
    public String sessionId;
    @ParamLocation(ActorPageInfo.BODY)
    @SerializedName("chapter_recommend_conf")
    public ChapterRecommendConf chapterRecommendConf;
}
