/*
 * Response carrying the Device found for a non-isolated device id.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetNonIsolatedDeviceResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Read from non_isolated_device; null if the reply has no such entry.
     */
    @SerializedName(value = "non_isolated_device")
    public Device nonIsolatedDevice;
}
