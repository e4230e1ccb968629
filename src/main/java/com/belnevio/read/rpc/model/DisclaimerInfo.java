/*
 * Disclaimer payload made of text content plus a show type enum read from the show_type key.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DisclaimerInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public String content;

    /**
     * Null when the key is absent or when its value names no DisclaimerShowType constant.
     */
    @SerializedName("show_type")
    public DisclaimerShowType showType;
}
