/*
 * Response carrying only the DidCryptoAesKey string, the one key it shares with
 * GetDeviceKeysResponse, without the device token key.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetToBDeviceKeysResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName(value = "DidCryptoAesKey")
    public String didCryptoAesKey;
}
