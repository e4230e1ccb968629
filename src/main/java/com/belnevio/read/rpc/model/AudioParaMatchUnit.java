/*
 * Marks one text span in one audio item. The start and end are each a paragraph index plus an
 * offset. It also holds a start time and the item's index. The positionV2 field has no annotation,
 * so Gson uses the key "positionV2" for it.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

/**
 * 音频re匹配段落范围
 */
@RpcKeep
public class AudioParaMatchUnit implements Serializable {


    /**
     * 音频item_id
     */
    @SerializedName("item_id")
    public long itemId;
    /**
     * A start bound needs both start_para and start_para_off, and the same holds for the end pair.
     * All four are ints and default to 0 when missing, so an absent bound reads as paragraph 0,
     * offset 0.
     */
    @SerializedName("start_para")
    public int startPara;
    @SerializedName("start_para_off")
    public int startParaOff;
    @SerializedName("end_para")
    public int endPara;
    @SerializedName("end_para_off")
    public int endParaOff;
    /**
     * 音频开始时间
     */
    @SerializedName("start_time")
    public long startTime;
    /**
     * position记录
     */
    public PositionV2 positionV2;
    /**
     * 音频章节序号
     */
    @SerializedName("item_idx")
    public int itemIdx;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
