/*
 * Marks a span from a start paragraph and offset to an end paragraph and offset, with a title flag
 * and an optional nested PositionV2.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class ReaderSentencePart implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName(value = "start_para")
    public int startPara;

    @SerializedName(value = "start_para_off")
    public int startParaOff;

    @SerializedName(value = "end_para")
    public int endPara;

    @SerializedName(value = "end_para_off")
    public int endParaOff;

    /**
     * ReaderPoint holds is_title as an int, but here it is a boolean, so Gson expects JSON true or
     * false.
     */
    @SerializedName(value = "is_title")
    public boolean isTitle;

    /**
     * Gson leaves this null when position_info_v2 is absent.
     */
    @SerializedName(value = "position_info_v2")
    public PositionV2 positionV2;
}
