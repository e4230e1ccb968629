package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * Spans a text range from start_para/start_para_off to end_para/end_para_off, timed from
 * start_time to end_time.
 */
@RpcKeep
public class AudioTimePoint implements Serializable{
    @b("novel_item_id")
    public long novelItemId;
    @b("audio_item_id")
    public long audioItemId;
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
    @b("end_time")
    public long endTime;
    @b("position_info_v2")
    public PositionV2 positionV2;
    @b("content_md5")
    public String contentMd5;
    /**
     * Defaults to false when the key is missing.
     */
    @b("is_title")
    public boolean isTitle;
    private static Class fieldTypeClassRef = e_2.class;
    private static final long serialVersionUID = 0L;
}
