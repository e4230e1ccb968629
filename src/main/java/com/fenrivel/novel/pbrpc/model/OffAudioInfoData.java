package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * Carries a main and a backup address for an audio resource. When isEncrypt is set, encryptionKey
 * goes with it.
 */
@RpcKeep
public class OffAudioInfoData implements Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * This static reference is never serialized. It only ties the class to e_2.
     */
    private static Class fieldTypeClassRef = e_2.class;

    @b("backup_url")
    public String  backupUrl;
    @b("encryption_key")
    public String  encryptionKey;
    @b("is_encrypt")
    public boolean isEncrypt;

    @b("main_url")
    public String  mainUrl;

}
