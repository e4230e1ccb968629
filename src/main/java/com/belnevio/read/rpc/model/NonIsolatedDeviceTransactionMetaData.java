/*
 * Pairs a long id with a creation time value, which Gson maps to the JSON keys
 * non_isolated_device_id and create_time_ns.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class NonIsolatedDeviceTransactionMetaData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    @SerializedName("non_isolated_device_id")
    public long nonIsolatedDeviceId;

    @SerializedName("create_time_ns")
    public long createTimeNs;
}
