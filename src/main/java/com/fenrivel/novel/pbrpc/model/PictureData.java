package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * Fields with no annotation, such as book, picture, title and url, are serialized under their Java
 * field names.
 */
@RpcKeep
public class PictureData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    public ApiBookInfo book;
    public String     picture;
    @b("sub_title")
    public String     subTitle;
    public String     title;
    public String     url;

    @b("back_color")
    public String     backColor;
    /**
     * The wire key "langpage_picture" does not match the field name. Renaming the field is
     * harmless, but changing the string changes the key.
     */
    @b("langpage_picture")
    public String     landpagePicture;
}
