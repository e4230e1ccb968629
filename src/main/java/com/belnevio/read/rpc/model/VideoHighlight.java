package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.q.e.v.b;
import sdk.rpc.serialize.reflect.FieldTypeRef;

import java.io.Serializable;

/**
 * A highlight segment inside one video.
 */
@RpcKeep
public class VideoHighlight implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    public long vid;
    /**
     * An int holds up to about 2147483647 ms, roughly 24.8 days.
     */
    @b("start_time_in_millisecond")
    public int startTimeInMillisecond;
    @b("end_time_in_millisecond")
    public int endTimeInMillisecond;
    @b("hight_segment_id")
    public long hightSegmentId;
}
