package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.a.o0.y.e_2;
import h.q.e.v.b;

import java.io.Serializable;

@RpcKeep
public class TextParaMatchUnit implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    public int para;
    @b("start_time")
    public long startTime;
    @b("item_idx")
    public int itemIdx;
    /**
     * A long, unlike the int itemIdx above; the two are separate values.
     */
    @b("item_id")
    public long itemId;
    @b("element_index")
    public int elementIndex;
    @b("container_index")
    public int containerIndex;
    @b("element_order")
    public int elementOrder;
}
