/*
 * Wraps the payload of a video detail reply: series-level video data from "video_data" and the
 * episode directory from "dir_data". VideoDetailResponse.data holds one of these.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class VideoDetailData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("video_data")
    public VideoDetailVideoData videoData;
    @SerializedName("dir_data")
    public VideoDetailDirectoryData dirData;
}
