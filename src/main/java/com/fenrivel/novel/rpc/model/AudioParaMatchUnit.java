/*
 * Ties an item id and index to a span that runs from a start paragraph and offset to an end
 * paragraph and offset, plus a start time, all as Gson reads them. Every primitive stays 0 when
 * its key is missing.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class AudioParaMatchUnit implements Serializable{
    @SerializedName("item_id")
    public long itemId;
    @SerializedName("item_idx")
    public int itemIdx;
    @SerializedName("start_para")
    public int startPara;
    @SerializedName("start_para_off")
    public int startParaOff;
    @SerializedName("end_para")
    public int endPara;
    @SerializedName("end_para_off")
    public int endParaOff;
    @SerializedName("start_time")
    public long startTime;
    public PositionV2 positionV2;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    private static final long serialVersionUID = 0L;
}
