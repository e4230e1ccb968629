/*
 * Wraps a Device together with non-isolated transaction metadata and an app id; the nested objects
 * are serialized through their own field mappings.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class UpdateNonIsolatedDeviceRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * The key is "device", since this field has no annotation.
     */
    public Device device;
    @SerializedName("non_isolated_device_transaction_meta_data")
    public NonIsolatedDeviceTransactionMetaData nonIsolatedDeviceTransactionMetaData;
    @SerializedName("app_id")
    public int appId;
}
