/*
 * Request that asks for one device by its non-isolated device id.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetNonIsolatedDeviceRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Uses the snake_case key non_isolated_device_id and is sent as 0 when unset.
     */
    @SerializedName(value = "non_isolated_device_id")
    public long nonIsolatedDeviceId;
}
