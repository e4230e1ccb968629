/*
 * Request model for one page of a book mall home tab. Each field becomes a request parameter,
 * placed by its ParamLocation and named by SerializedName or, without one, by the field name.
 * Paging uses offset and limit, while the last_* fields and tabScene describe the previous and
 * current tab.
 */
package com.fenrivel.novel.rpc.model;

import lib.rpc.core.annotation.ParamLocation;
import lib.rpc.core.annotation.ModelMarker;
import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

/**
 * Fields marked ActorPageInfo.QUERY go into the query string, isFromWeb goes into a header, and fields
 * without that marker, such as novelCommonParam, cdnParam and key, are not placed as query or
 * header.
 */
@ModelMarker
@RpcKeep
public class GetBookMallHomePageRequest implements Serializable {

    /**
     * An explicit serialVersionUID keeps the Java serialization version fixed when fields change.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Fields without SerializedName (cid, limit, offset) go out under their Java names, and the
     * header field uses the name X-Xs-From-Web. Enum fields such as clientReqType, lastGenre and
     * tabScene are written through their own Gson mappings. Primitive fields like disablePager,
     * limit, offset and tabType hold false or 0 when never set rather than null, so a caller
     * cannot leave them empty.
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("book_status")
    public String bookStatus;
    /**
     * tab id
     */
    @ParamLocation(ActorPageInfo.QUERY)
    public String cid;
    /**
     * 请求类型
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("client_req_type")
    public ClientReqType clientReqType;
    /**
     * 【自用】
     * 是否关闭pager
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("disable_pager")
    public boolean disablePager;
    /**
     * 是否开启cdn
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("enable_cdn")
    public boolean enableCdn;
    /**
     * enable new show mechanism
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("enable_new_show_mechanism")
    public boolean enableNewShowMechanism;
    /**
     * 【自用】
     * 过滤书籍
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("filter_ids")
    public String filterIds;
    /**
     * 【自用】
     * 当前是冷启动第几屏
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("finish_cold_start")
    public boolean finishColdStart;
    /**
     * 引导过了吗
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("has_show_newcomers")
    public boolean hasShowNewcomers;
    /**
     * 是否请求H5
     */
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName("X-Xs-From-Web")
    public boolean isFromWeb;
    /**
     * 【自用】
     * 是否强插
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("is_preference_force_insert")
    public boolean isPreferenceForceInsert;
    /**
     * 是否预加载
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("is_preload")
    public boolean isPreload;
    /**
     * 【自用】
     * 上一次的cid
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("last_category_id")
    public String lastCategoryId;
    /**
     * 【自用】
     * 仅在上游切换genre时生效，标记本次是否为genre切换
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("last_genre")
    public I18nNovelGenre lastGenre;
    /**
     * 【自用】
     * 用于判断是lastTabType 是刷新还是加载
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("last_tab_scene")
    public TabScene lastTabScene;
    /**
     * 上一次的tab id
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("last_tab_type")
    public long lastTabType;
    /**
     * 【自用】
     */
    @ParamLocation(ActorPageInfo.QUERY)
    public long limit;
    /**
     * common param
     */
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    /**
     * offset
     */
    @ParamLocation(ActorPageInfo.QUERY)
    public long offset;
    /**
     * 客户端协同偏好列表
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("preference_list")
    public String preferenceList;
    /**
     * 首屏刷新策略
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("preference_strategy")
    public int preferenceStrategy;
    /**
     * 【自用】
     * 是强插重新分页
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("repager")
    public boolean rePager;
    /**
     * 客户端实时特征
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("real_time_feature")
    public String realTimeFeature;
    /**
     * 【自用】
     * 唯一session属性
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("session_id")
    public String sessionId;
    /**
     * 当前tab场景
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("tab_scene")
    public TabScene tabScene;
    /**
     * 当前的tab id
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("tab_type")
    public long tabType;
    /**
     * 时区信息
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("time_zone")
    public String timeZone;
    /**
     * Cdn签名相关参数
     */
    @SerializedName("CdnParam")
    public BookmallCdnParam cdnParam;
    /**
     * 加密相关参数
     */
    @SerializedName("Key")
    public String key;
}
