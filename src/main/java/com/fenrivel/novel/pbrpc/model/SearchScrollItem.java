package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.TypeRefs;
import f.o.e.v.FieldName;

import java.io.Serializable;
import java.util.List;

/**
 * Search scroll config; lists may be null when the fields are absent from the payload.
 */
@RpcKeep
public class SearchScrollItem implements Serializable {
    @FieldName("scroll_interval")
    public long scrollInterval;
    @FieldName("scroll_order")
    public NovelContentSelectType scrollOrder;
    @FieldName("scroll_words")
    public List<String> scrollWords;
    @FieldName("search_infos")
    public List<SearchInfo> searchInfos;
    /**
     * serialVersionUID is pinned at 0; changing it breaks deserialization of previously serialized
     * instances.
     */
    private static final long serialVersionUID = 0;
    /**
     * Static reference keeps TypeRefs loaded with this model; it holds no per-instance state.
     */
    private static Class fieldTypeClassRef = TypeRefs.class;
}
