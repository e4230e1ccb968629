/*
 * Reply envelope for the video detail call, with a BookApiERR code, a message and a
 * VideoDetailData payload. The JSON keys are the plain field names, since no field carries
 * @SerializedName.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class VideoDetailResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public BookApiERR code;
    public String message;
    public VideoDetailData data;
}
