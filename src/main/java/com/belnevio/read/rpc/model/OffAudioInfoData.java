/*
 * Carries a main and a backup audio address, an encryption flag and a key string, bound to JSON by
 * Gson through the @SerializedName keys. All fields are public and mutable, and isEncrypt defaults
 * to false when its key is absent.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class OffAudioInfoData implements Serializable {

    // 音频地址
    @SerializedName("main_url")
    public String mainUrl;

    // 备音频地址
    @SerializedName("backup_url")
    public String backupUrl;

    // 是否有加密
    @SerializedName("is_encrypt")
    public boolean isEncrypt;

    // 加密key
    @SerializedName("encryption_key")
    public String encryptionKey;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    private static final long serialVersionUID = 0L;

}
