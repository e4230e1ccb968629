/*
 * Carries the two AES key strings a device-keys call returns; Gson fills each from the capitalized
 * key in its annotation and leaves it null when that key is absent.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetDeviceKeysResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * Static, so Gson skips it when building the JSON body.
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("DeviceTokenAesKey")
    public String deviceTokenAesKey;
    @SerializedName("DidCryptoAesKey")
    public String didCryptoAesKey;
}
