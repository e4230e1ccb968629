/*
 * Links a span of paragraphs to a start and end time within an audio item. It also carries a
 * content hash string, a second item id and a title flag.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

/**
 * 段落对应的时间点
 */
@RpcKeep
public class AudioTimePoint implements Serializable {



    /**
     * The audio item id and novel_item_id are separate longs, and nothing in this class links
     * them.
     */
    @SerializedName("audio_item_id")
    public long audioItemId;
    @SerializedName("start_para")
    public int startPara;
    @SerializedName("start_para_off")
    public int startParaOff;
    @SerializedName("end_para")
    public int endPara;
    @SerializedName("end_para_off")
    public int endParaOff;
    /**
     * start_time and end_time are independent longs. The class does not check that end_time is at
     * least start_time.
     */
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("end_time")
    public long endTime;
    @SerializedName("content_md5")
    public String contentMd5;
    /**
     * Maps to "position_info_v2", whereas AudioParaMatchUnit's positionV2 has no annotation and
     * uses its field name as the key.
     */
    @SerializedName("position_info_v2")
    public PositionV2 positionV2;
    @SerializedName("novel_item_id")
    public long novelItemId;
    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName("is_title")
    public boolean isTitle;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
