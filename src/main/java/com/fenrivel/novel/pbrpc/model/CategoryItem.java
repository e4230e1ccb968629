package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;

import java.io.Serializable;
import java.util.List;

/**
 * dimType is a short and bookNumber an int. Unannotated fields bind by their Java names.
 */
@RpcKeep
public class CategoryItem implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    public String id;
    public String name;
    public String icon;
    @f.o.e.v.b("large_icon")
    public String largeIcon;
    @f.o.e.v.b("back_image")
    public String backImage;
    @f.o.e.v.b("dim_type")
    public short dimType;
    @f.o.e.v.b("starling_key")
    public String starlingKey;
    public String tag;
    @f.o.e.v.b("book_number")
    public int bookNumber;
    @f.o.e.v.b("mid_pid")
    public String midPid;
    public List<ApiBookInfo> top;
    @f.o.e.v.b("category_group_id")
    public String categoryGroupId;
    /**
     * The key "abstract" is a Java keyword, hence the field name mAbstract.
     */
    @f.o.e.v.b("abstract")
    public String mAbstract;
    public I18nNovelGenre genre;
}
