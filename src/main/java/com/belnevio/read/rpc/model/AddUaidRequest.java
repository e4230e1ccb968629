/*
 * Request body that pairs an app id and a device id with a nested UaidTokenData, each under an
 * explicit snake_case JSON key.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class AddUaidRequest implements Serializable {


    @SerializedName("app_id")
    public long appId;
    @SerializedName("device_id")
    public long deviceId;
    /**
     * Null when the key is absent, unlike the two long ids, which default to 0.
     */
    @SerializedName("uaid_token_data")
    public UaidTokenData uaidTokenData;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
