package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * Keeps the paragraph-based range and, next to it, the PositionV2 form of the same part.
 */
@RpcKeep
public class ReaderSentencePart implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @b("is_title")
    public boolean isTitle;
    @b("start_para")
    public int     startPara;
    @b("start_para_off")
    public int     startParaOff;
    @b("end_para")
    public int     endPara;
    @b("end_para_off")
    public int     endParaOff;
    /**
     * The wire key is "position_info_v2", not the field name.
     */
    @b("position_info_v2")
    public PositionV2 positionV2;
}
