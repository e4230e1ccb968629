/*
 * Request payload that submits a Device with app id, channel, rule version and non-isolated
 * transaction metadata.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateNonIsolatedDeviceRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * A primitive int, so an absent app_id deserializes as 0.
     */
    @SerializedName("app_id")
    public int appId;

    public String channel;

    @SerializedName("rule_version")
    public String ruleVersion;

    /**
     * The nested metadata and device objects stay null when their keys are missing.
     */
    @SerializedName("non_isolated_device_transaction_meta_data")
    public NonIsolatedDeviceTransactionMetaData nonIsolatedDeviceTransactionMetaData;

    public Device device;
}
