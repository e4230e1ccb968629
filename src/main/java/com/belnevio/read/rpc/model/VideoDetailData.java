package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.q.e.v.b;
import sdk.rpc.serialize.reflect.FieldTypeRef;

import java.io.Serializable;

/**
 * Payload of VideoDetailResponse, pairing the series details with its episode directory.
 */
@RpcKeep
public class VideoDetailData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b("video_data")
    public VideoDetailVideoData videoData;
    @b("dir_data")
    public VideoDetailDirectoryData dirData;
}
