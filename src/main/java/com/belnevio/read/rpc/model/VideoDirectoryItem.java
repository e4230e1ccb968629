/*
 * One entry of the episode directory in VideoDetailDirectoryData: a video id string and a
 * needUnlock flag, which reads as false when its key is missing.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class VideoDirectoryItem implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("video_id")
    public String videoId;
    @SerializedName("need_unlock")
    public boolean needUnlock;
}
