/*
 * Request body for the video detail call. It pairs the id string with its VideoSeriesIdType and a
 * numeric source, and adds the two common-parameter blocks plus raw header, query and URI data.
 */
package com.belnevio.read.rpc.model;

import lib.rpc.core.annotation.ModelMarker;
import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;
import java.util.Map;

@ModelMarker
@RpcKeep
public class VideoDetailRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("video_series_id")
    public String videoSeriesId;
    @SerializedName("vs_id_type")
    public VideoSeriesIdType vsIdType;
    public int source;
    /**
     * These keys are the capitalized type names "NovelCommonParam" and "CommonParam", unlike the
     * snake_case keys of the other annotated fields.
     */
    @SerializedName("NovelCommonParam")
    public NovelCommonParam novelCommonParam;
    @SerializedName("CommonParam")
    public AgwCommonParam commonParam;
    /**
     * Each header name maps to a list, so repeated headers keep all their values.
     */
    public Map<String, List<String>> headers;
    public String query;
    @SerializedName("raw_uri")
    public String rawUri;
}
