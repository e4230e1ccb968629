package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * Flags such as isFire and isHot are Strings rather than booleans, so compare their text and allow
 * for null.
 */
@RpcKeep
public class HotSearchData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @b("tag_title")
    public String tagTitle;
    @b("tag_type")
    public String tagType;
    @b("is_fire")
    public String isFire;
    @b("search_info")
    public SearchInfo searchInfo;
    @b("tag_related_id")
    public String tagRelatedId;
    @b("tag_id")
    public String tagId;
    @b("tag_related_book_genre")
    public String tagRelatedBookGenre;
    public String data;
    @b("is_hot")
    public String isHot;
}
