package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * Describes a span by container, element and offset at both its start and its end, plus the order
 * info that goes with it.
 */
@RpcKeep
public class PositionV2 implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    /**
     * The end fields mirror the start fields one for one. Keep each pair aligned when changing
     * either side.
     */
    @b("end_container_index")
    public int        endContainerIndex;
    @b("end_element_index")
    public int        endElementIndex;
    @b("end_element_offset")
    public int        endElementOffset;
    @b("order_info")
    public TtsOrderInfo orderInfo;
    @b("start_container_index")
    public int        startContainerIndex;
    @b("start_element_index")
    public int        startElementIndex;
    @b("start_element_offset")
    public int        startElementOffset;
}
