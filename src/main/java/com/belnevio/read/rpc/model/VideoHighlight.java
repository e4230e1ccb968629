/*
 * Marks a highlight segment of a video by ids and start and end offsets. Gson reads it from
 * snake_case keys, including the spelling "hight_segment_id".
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class VideoHighlight implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public long vid;
    /**
     * The offsets are int, so nothing beyond 2147483647 milliseconds, about 24.8 days, fits.
     */
    @SerializedName("start_time_in_millisecond")
    public int startTimeInMillisecond;
    @SerializedName("end_time_in_millisecond")
    public int endTimeInMillisecond;
    @SerializedName("hight_segment_id")
    public long hightSegmentId;
}
