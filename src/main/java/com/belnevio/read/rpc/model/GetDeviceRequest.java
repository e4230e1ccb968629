/*
 * Request naming one device by its did together with an app id.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

/**
 * 根据did获取对应的device
 */
@RpcKeep
public class GetDeviceRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Without an annotation Gson uses the field name did as the key, and an unset primitive goes
     * out as 0.
     */
    public long did;
    @SerializedName(value = "app_id")
    public int appId;
}
