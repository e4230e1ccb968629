package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.q.e.v.b;
import sdk.rpc.serialize.reflect.FieldTypeRef;

import java.io.Serializable;

/**
 * Playback data for a video, with its auth fields and their expiry.
 */
@RpcKeep
public class VideoModelData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b("video_model")
    public String videoModel;
    @b("play_auth_token")
    public String playAuthToken;
    public String authorization;
    @b("expire_time")
    public long expireTime;
    @b("video_height")
    public int videoHeight;
    @b("video_width")
    public int videoWidth;
}
