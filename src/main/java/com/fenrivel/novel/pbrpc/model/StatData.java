package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.TypeRefs;
import f.o.e.v.FieldName;

import java.io.Serializable;

/**
 * A single statistic; statValue is kept as a string, so callers parse it for numbers themselves.
 */
@RpcKeep
public class StatData implements Serializable {
    @FieldName("stat_type")
    public NovelCellInfoElement statType;
    @FieldName("stat_value")
    public String statValue;
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = TypeRefs.class;
}
