/*
 * Groups a video model string with a play auth token, an authorization value, an expiry time and
 * the video width and height, all filled by Gson from snake_case keys.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class VideoModelData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("video_model")
    public String videoModel;
    @SerializedName("play_auth_token")
    public String playAuthToken;
    public String authorization;
    /**
     * A long whose unit the code does not fix. A value of 0 means the key was absent or explicitly
     * zero, and the two can't be told apart.
     */
    @SerializedName("expire_time")
    public long expireTime;
    @SerializedName("video_height")
    public int videoHeight;
    @SerializedName("video_width")
    public int videoWidth;
}
