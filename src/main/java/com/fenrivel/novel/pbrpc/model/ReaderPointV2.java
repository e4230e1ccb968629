package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * Holds only the start triple of PositionV2, with the same keys.
 */
@RpcKeep
public class ReaderPointV2 implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @b("start_container_index")
    public int startContainerIndex;
    @b("start_element_index")
    public int startElementIndex;
    @b("start_element_offset")
    public int startElementOffset;
}
