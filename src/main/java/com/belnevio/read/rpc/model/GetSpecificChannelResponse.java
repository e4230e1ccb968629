/*
 * Response returning the specific channel string for the requested iid.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetSpecificChannelResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Read from the snake_case key specific_channel; null when the reply omits it.
     */
    @SerializedName(value = "specific_channel")
    public String specificChannel;
}
