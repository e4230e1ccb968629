/*
 * Uses the same non_isolated_device_id and create_time_ns keys as the device metadata class and
 * adds an installation id and an int app id. It is a separate class, not a subclass, so neither
 * type converts to the other.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class NonIsolatedInstallationTransactionMetaData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    @SerializedName("non_isolated_device_id")
    public long nonIsolatedDeviceId;

    @SerializedName("create_time_ns")
    public long createTimeNs;

    @SerializedName("installation_id")
    public long installationId;

    @SerializedName("app_id")
    public int appId;
}
