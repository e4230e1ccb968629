/*
 * Record of a uaid with its carrier, vendor, source token and a creation time held in two fields.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class UaidData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    public String carrier;
    public String uaid;
    @SerializedName("from_token")
    public String fromToken;
    public String vendor;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("create_time_ns")
    public long createTimeNs;
}
