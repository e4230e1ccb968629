package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.r.b;
import f.c.m0.r.d;
import f.c.m0.y.e_2;

import java.io.Serializable;

/**
 * Fields marked e_2.QUERY go into the query string, isFromWeb goes into a header, and fields
 * without that marker, such as novelCommonParam, cdnParam and key, are not placed as query or
 * header.
 */
@d
@RpcKeep
public class GetBookMallHomePageRequest implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    /**
     * Every boolean and long here defaults to false or 0 when unset, so an unset field cannot be
     * told apart from an explicit false or 0.
     */
    @b(e_2.QUERY)
    @f.o.e.v.b("book_status")
    public String bookStatus;
    /**
     * tab id
     */
    @b(e_2.QUERY)
    public String cid;
    /**
     * 请求类型
     */
    @b(e_2.QUERY)
    @f.o.e.v.b("client_req_type")
    public ClientReqType clientReqType;
    /**
     * 【自用】
     * 是否关闭pager
     */
    @b(e_2.QUERY)
    @f.o.e.v.b("disable_pager")
    public boolean disablePager;
    /**
     * 是否开启cdn
     */
    @b(e_2.QUERY)
    @f.o.e.v.b("enable_cdn")
    public boolean enableCdn;
    /**
     * enable new show mechanism
     */
    @b(e_2.QUERY)
    @f.o.e.v.b("enable_new_show_mechanism")
    public boolean enableNewShowMechanism;
    /**
     * 【自用】
     * 过滤书籍
     */
    @b(e_2.QUERY)
    @f.o.e.v.b("filter_ids")
    public String filterIds;
    /**
     * 【自用】
     * 当前是冷启动第几屏
     */
    @b(e_2.QUERY)
    @f.o.e.v.b("finish_cold_start")
    public boolean finishColdStart;
    /**
     * 引导过了吗
     */
    @b(e_2.QUERY)
    @f.o.e.v.b("has_show_newcomers")
    public boolean hasShowNewcomers;
    /**
     * 是否请求H5
     */
    @b(e_2.HEADER)
    @f.o.e.v.b("X-Xs-From-Web")
    public boolean isFromWeb;
    /**
     * 【自用】
     * 是否强插
     */
    @b(e_2.QUERY)
    @f.o.e.v.b("is_preference_force_insert")
    public boolean isPreferenceForceInsert;
    /**
     * 是否预加载
     */
    @b(e_2.QUERY)
    @f.o.e.v.b("is_preload")
    public boolean isPreload;
    /**
     * 【自用】
     * 上一次的cid
     */
    @b(e_2.QUERY)
    @f.o.e.v.b("last_category_id")
    public String lastCategoryId;
    /**
     * 【自用】
     * 仅在上游切换genre时生效，标记本次是否为genre切换
     */
    @b(e_2.QUERY)
    @f.o.e.v.b("last_genre")
    public I18nNovelGenre lastGenre;
    /**
     * 【自用】
     * 用于判断是lastTabType 是刷新还是加载
     */
    @b(e_2.QUERY)
    @f.o.e.v.b("last_tab_scene")
    public TabScene lastTabScene;
    /**
     * 上一次的tab id
     */
    @b(e_2.QUERY)
    @f.o.e.v.b("last_tab_type")
    public long lastTabType;
    /**
     * 【自用】
     */
    @b(e_2.QUERY)
    public long limit;
    /**
     * common param
     */
    @f.o.e.v.b("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    /**
     * offset
     */
    @b(e_2.QUERY)
    public long offset;
    /**
     * 客户端协同偏好列表
     */
    @b(e_2.QUERY)
    @f.o.e.v.b("preference_list")
    public String preferenceList;
    /**
     * 首屏刷新策略
     */
    @b(e_2.QUERY)
    @f.o.e.v.b("preference_strategy")
    public int preferenceStrategy;
    /**
     * 【自用】
     * 是强插重新分页
     */
    @b(e_2.QUERY)
    @f.o.e.v.b("repager")
    public boolean rePager;
    /**
     * 客户端实时特征
     */
    @b(e_2.QUERY)
    @f.o.e.v.b("real_time_feature")
    public String realTimeFeature;
    /**
     * 【自用】
     * 唯一session属性
     */
    @b(e_2.QUERY)
    @f.o.e.v.b("session_id")
    public String sessionId;
    /**
     * 当前tab场景
     */
    @b(e_2.QUERY)
    @f.o.e.v.b("tab_scene")
    public TabScene tabScene;
    /**
     * 当前的tab id
     */
    @b(e_2.QUERY)
    @f.o.e.v.b("tab_type")
    public long tabType;
    /**
     * 时区信息
     */
    @b(e_2.QUERY)
    @f.o.e.v.b("time_zone")
    public String timeZone;
    /**
     * Cdn签名相关参数
     */
    @f.o.e.v.b("CdnParam")
    public BookmallCdnParam cdnParam;
    /**
     * 加密相关参数
     */
    @f.o.e.v.b("Key")
    public String key;
}
