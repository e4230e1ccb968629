package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * searchSourceBookId is a string here, unlike the long book ids in other models.
 */
@RpcKeep
public class SearchInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @b("word_type")
    public WordType           wordType;
    @b("search_jump_schema")
    public String             searchJumpSchema;
    @b("search_source_id")
    public String             searchSourceId;
    @b("search_source_book_id")
    public String             searchSourceBookId;
    @b("search_source_book_genre")
    public I18nNovelGenre     searchSourceBookGenre;
}
