package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.q.e.v.b;
import sdk.rpc.serialize.annotation.RequestModel;
import sdk.rpc.serialize.reflect.FieldTypeRef;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Marked as a request model, the outgoing side of the video detail call.
 */
@RequestModel
@RpcKeep
public class VideoDetailRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b("video_series_id")
    public String videoSeriesId;
    /**
     * Says whether videoSeriesId holds a video id or a series id.
     */
    @b("vs_id_type")
    public VideoSeriesIdType vsIdType;
    public int source;
    @b("NovelCommonParam")
    public NovelCommonParam novelCommonParam;
    @b("CommonParam")
    public AgwCommonParam commonParam;
    /**
     * Untagged, so the wire key is the field name itself.
     */
    public Map<String, List<String>> headers;
    public String query;
    @b("raw_uri")
    public String rawUri;
}
