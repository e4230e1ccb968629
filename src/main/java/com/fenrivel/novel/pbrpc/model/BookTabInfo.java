package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.r.b;
import f.c.m0.r.d;
import f.c.m0.y.e_2;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is tagged e_2.BODY. Paging state is has_more, next_offset, max_offset and offset_gap
 * together.
 */
@d
@RpcKeep
public class BookTabInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @b(e_2.BODY)
    @f.o.e.v.b("tab_type")
    public long tabType;
    @b(e_2.BODY)
    @f.o.e.v.b("tab_scene")
    public TabScene tabScene;
    @b(e_2.BODY)
    @f.o.e.v.b("tab_title")
    public String tabTitle;
    @b(e_2.BODY)
    @f.o.e.v.b("has_more")
    public boolean hasMore;
    @b(e_2.BODY)
    @f.o.e.v.b("next_offset")
    public long nextOffset;
    @b(e_2.BODY)
    @f.o.e.v.b("max_offset")
    public long maxOffset;
    /**
     * Kept as a long next to next_offset and max_offset; how the client steps with it is not set
     * here.
     */
    @b(e_2.BODY)
    @f.o.e.v.b("offset_gap")
    public long offsetGap;
    /**
     * Has no annotation, so it binds to the key "cells".
     */
    @b(e_2.BODY)
    public List<CellViewData> cells;
    @b(e_2.BODY)
    @f.o.e.v.b("load_more_type")
    public LoadMoreType loadMoreType;
    /**
     * Defaults to false when the key is missing.
     */
    @b(e_2.BODY)
    @f.o.e.v.b("bottom_unlimited")
    public boolean bottomUnlimited;
    @b(e_2.BODY)
    @f.o.e.v.b("plan_id")
    public String planId;
    @b(e_2.BODY)
    @f.o.e.v.b("english_name")
    public String englishName;
    @b(e_2.BODY)
    @f.o.e.v.b("session_id")
    public String sessionId;
    @b(e_2.BODY)
    @f.o.e.v.b("chapter_recommend_conf")
    public ChapterRecommendConf chapterRecommendConf;
}
