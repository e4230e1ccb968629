/*
 * Carries the location and encryption settings of an audio resource as a Gson-mapped record: a
 * main URL, a backup URL, an encryption flag and a key.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class OffAudioInfoData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("backup_url")
    public String  backupUrl;
    @SerializedName("encryption_key")
    public String  encryptionKey;
    /**
     * Stays false when the key is absent from the JSON, because Gson leaves the primitive at its
     * Java default.
     */
    @SerializedName("is_encrypt")
    public boolean isEncrypt;

    @SerializedName("main_url")
    public String  mainUrl;

}
