package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.q.e.v.b;
import sdk.rpc.serialize.reflect.FieldTypeRef;

import java.io.Serializable;

/**
 * One entry in the episode directory.
 */
@RpcKeep
public class VideoDirectoryItem implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b("video_id")
    public String videoId;
    @b("need_unlock")
    public boolean needUnlock;
}
