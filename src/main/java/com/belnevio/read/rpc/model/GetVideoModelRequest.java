package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import lib.rpc.core.annotation.ModelMarker;
import lib.rpc.core.type.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Request for a video model, carrying common params and playback flags alongside the id.
 */
@ModelMarker
@RpcKeep
public class GetVideoModelRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    //Video ID
    @b(value = "video_id")
    public String videoId;
    // Raw URI
    @b(value = "raw_uri")
    public String rawUri;


    /**
     * Has no annotation, so it is serialized under the field name headers; each header maps to a
     * list of values.
     */
    public Map<String, List<String>> headers;

    @b(value = "CommonParam")
    public AgwCommonParam commonParam;

    @b(value = "NovelCommonParam")
    public NovelCommonParam novelCommonParam;

    @b(value = "video_platform")
    public VideoPlatformType videoPlatform;

    /**
     * The two booleans default to false when not set.
     */
    @b(value = "use_os_player")
    public boolean useOsPlayer;

    @b(value = "need_all_video_definition")
    public boolean needAllVideoDefinition;
}
