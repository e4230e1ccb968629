/*
 * Response of the video model call: an error code, a message and a VideoModelData payload, each
 * keyed by its field name.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetVideoModelResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public BookApiERR code;
    public String message;
    public VideoModelData data;
}
