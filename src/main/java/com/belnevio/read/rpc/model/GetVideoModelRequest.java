/*
 * Request for a video model: it identifies the video by id or raw URI, passes header values and
 * two common-parameter blocks, and sets platform and playback options.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import lib.rpc.core.annotation.ModelMarker;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@ModelMarker
@RpcKeep
public class GetVideoModelRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    //Video ID
    @SerializedName(value = "video_id")
    public String videoId;
    // Raw URI
    @SerializedName(value = "raw_uri")
    public String rawUri;


    /**
     * No annotation, so the key is headers; each header name maps to a list of values.
     */
    public Map<String, List<String>> headers;

    @SerializedName(value = "CommonParam")
    public AgwCommonParam commonParam;

    @SerializedName(value = "NovelCommonParam")
    public NovelCommonParam novelCommonParam;

    /**
     * Enum value, so Gson leaves it null when the received value matches no VideoPlatformType
     * constant.
     */
    @SerializedName(value = "video_platform")
    public VideoPlatformType videoPlatform;

    /**
     * Both playback flags default to false and are sent even when unset.
     */
    @SerializedName(value = "use_os_player")
    public boolean useOsPlayer;

    @SerializedName(value = "need_all_video_definition")
    public boolean needAllVideoDefinition;
}
