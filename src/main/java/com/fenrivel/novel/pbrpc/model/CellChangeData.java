package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;

import java.io.Serializable;

/**
 * Holds a single replacement cell plus paging state; next_offset is sent back while has_more is
 * true.
 */
@RpcKeep
public class CellChangeData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    public CellViewData cell;
    @f.o.e.v.b("has_more")
    public boolean hasMore;
    @f.o.e.v.b("next_offset")
    public long nextOffset;
    @f.o.e.v.b("session_id")
    public String sessionId;
}
