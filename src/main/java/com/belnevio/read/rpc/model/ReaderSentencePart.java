package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.a.o0.y.e_2;
import h.q.e.v.b;

import java.io.Serializable;

@RpcKeep
public class ReaderSentencePart implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    /**
     * The span runs from start_para/start_para_off to end_para/end_para_off.
     */
    @b(value = "start_para")
    public int startPara;

    @b(value = "start_para_off")
    public int startParaOff;

    @b(value = "end_para")
    public int endPara;

    @b(value = "end_para_off")
    public int endParaOff;

    @b(value = "is_title")
    public boolean isTitle;

    /**
     * Field name and wire key differ: positionV2 is sent as position_info_v2.
     */
    @b(value = "position_info_v2")
    public PositionV2 positionV2;
}
