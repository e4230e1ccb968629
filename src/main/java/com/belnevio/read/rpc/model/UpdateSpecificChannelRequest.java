/*
 * Assigns a specific channel string to an installation id; iid keeps its field name as its key,
 * and a missing id decodes as 0.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class UpdateSpecificChannelRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    public long iid;
    @SerializedName("specific_channel")
    public String specificChannel;
}
