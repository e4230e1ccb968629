package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.a.o0.y.e_2;
import h.q.e.v.b;

import java.io.Serializable;

@RpcKeep
public class ReaderPointV2 implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    /**
     * Three ints that together locate a start position: container, element within it, offset
     * within that element.
     */
    @b(value = "start_container_index")
    public int startContainerIndex;

    @b(value = "start_element_index")
    public int startElementIndex;

    @b(value = "start_element_offset")
    public int startElementOffset;
}
