package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.TypeRefs;
import f.o.e.v.FieldName;

import java.io.Serializable;

/**
 * Locates a paragraph match. para has no FieldName and is keyed by its Java name.
 */
@RpcKeep
public class TextParaMatchUnit implements Serializable {
    @FieldName("container_index")
    public int containerIndex;
    @FieldName("element_index")
    public int elementIndex;
    @FieldName("element_order")
    public int elementOrder;
    @FieldName("item_id")
    public long itemId;
    @FieldName("item_idx")
    public int itemIdx;
    /**
     * para is an int, unlike the long itemId.
     */
    public int para;
    @FieldName("start_time")
    public long startTime;
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = TypeRefs.class;
}
