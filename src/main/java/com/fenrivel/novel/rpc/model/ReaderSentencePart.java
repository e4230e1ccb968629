/*
 * A Gson-mapped sentence span, given twice: once as paragraph indexes and offsets for its start
 * and end, and once as a nested PositionV2. A flag marks title text.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class ReaderSentencePart implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("is_title")
    public boolean isTitle;
    /**
     * A missing key leaves these ints at 0, which is also a valid first paragraph and offset.
     */
    @SerializedName("start_para")
    public int     startPara;
    @SerializedName("start_para_off")
    public int     startParaOff;
    @SerializedName("end_para")
    public int     endPara;
    @SerializedName("end_para_off")
    public int     endParaOff;
    @SerializedName("position_info_v2")
    public PositionV2 positionV2;
}
