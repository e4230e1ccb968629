package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * Paragraph indexes and offsets are ints while the item id and start time are longs.
 */
@RpcKeep
public class AudioParaMatchUnit implements Serializable{
    @b("item_id")
    public long itemId;
    @b("item_idx")
    public int itemIdx;
    @b("start_para")
    public int startPara;
    @b("start_para_off")
    public int startParaOff;
    @b("end_para")
    public int endPara;
    @b("end_para_off")
    public int endParaOff;
    @b("start_time")
    public long startTime;
    /**
     * This field has no annotation, so it binds to the key "positionV2", unlike position_info_v2
     * in AudioTimePoint.
     */
    public PositionV2 positionV2;
    private static Class fieldTypeClassRef = e_2.class;
    private static final long serialVersionUID = 0L;
}
