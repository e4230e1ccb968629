/*
 * Same shape as the app-id lookup request, but the int it carries goes under product_id instead of
 * app_id.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetInstallationByProductIdRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Sent as 0 if never set, since it is a primitive long.
     */
    public long did;
    @SerializedName(value = "product_id")
    public int productId;
}
