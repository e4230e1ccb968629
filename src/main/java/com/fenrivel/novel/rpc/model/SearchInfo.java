/*
 * Carries search context under snake_case keys: the word type and book genre as nested types, and
 * the jump schema, source id and source book id as strings.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

/**
 * searchSourceBookId is a string here, unlike the long book ids in other models.
 */
@RpcKeep
public class SearchInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * wordType and searchSourceBookGenre stay null when their keys are absent, since neither has a
     * default value.
     */
    @SerializedName("word_type")
    public WordType           wordType;
    @SerializedName("search_jump_schema")
    public String             searchJumpSchema;
    @SerializedName("search_source_id")
    public String             searchSourceId;
    @SerializedName("search_source_book_id")
    public String             searchSourceBookId;
    @SerializedName("search_source_book_genre")
    public I18nNovelGenre     searchSourceBookGenre;
}
