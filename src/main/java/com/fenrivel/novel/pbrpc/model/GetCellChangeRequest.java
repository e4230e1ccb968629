package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.r.d;
import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;
import java.util.List;

/**
 * Request for a changed cell. Primitive fields such as limit, offset and tabType default to 0 or
 * false when the caller leaves them unset, so "unset" cannot be told apart from zero.
 */
@d
@RpcKeep
public class GetCellChangeRequest implements Serializable {
    /**
     * A fixed serialVersionUID of 0 means changing the field set does not by itself break Java
     * deserialization of older instances.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @b("display_position")
    public DisplayPosition displayPosition;
    public NovelGender gender;
    public long limit;

    @b("dim_id")
    public String dimId;
    public String cid;
    @b("plan_id")
    public String planId;
    @b("change_type")
    public NovelCellChangeScene changeType;
    @b("book_id")
    public String bookId;
    @b("book_status")
    public String bookStatus;
    @b("selected_tag_id")
    public String selectedTagId;
    @b("tab_type")
    public long tabType;
    @b("tab_scene")
    public TabScene tabScene;
    @b("time_zone")
    public String timeZone;
    public I18nNovelGenre genre;
    /**
     * Unlike the other fields, this one also carries the HEADER marker, so it is routed apart from
     * the body fields.
     */
    @f.c.m0.r.b(e_2.HEADER)
    @b("X-Xs-From-Web")
    public boolean isFromWeb;
    @b("cell_gender")
    public NovelGender cellGender;
    @b("show_name")
    public String showName;
    @b("session_id")
    public String sessionId;
    /**
     * Held as a short flag rather than a boolean, so values other than 0 and 1 can pass through
     * unchecked.
     */
    @b("is_landing_page")
    public short isLandingPage;
    @b("category_id")
    public String categoryId;
    @b("cell_id")
    public String cellId;
    @b("selected_tag_type")
    public TagType selectedTagType;
    public long offset;

    /**
     * An int, while offset above is a long. Keep the two types distinct when copying values
     * between them.
     */
    @b("start_offset")
    public int startOffset;

    @b("admin_config_data_str")
    public String adminConfigDataStr;
    @b("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    @b("enable_new_show_mechanism")
    public boolean enableNewShowMechanism;
    @b("filter_ids")
    public List<String> filterIds;
    @b("real_time_feature")
    public String realTimeFeature;
    @b("stick_ids")
    public List<String> stickIds;
    @b("search_site_category_ids_str")
    public String searchSiteCategoryIdsStr;
    @b("cell_sub_id")
    public String cellSubId;
}
