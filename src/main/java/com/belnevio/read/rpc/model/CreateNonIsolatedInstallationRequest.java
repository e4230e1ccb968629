/*
 * Request payload that submits an Installation together with installation transaction metadata and
 * an is_replaced_register flag.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateNonIsolatedInstallationRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("is_replaced_register")
    public boolean isReplacedRegister;

    /**
     * The Java name drops the NonIsolated prefix of its type, but the wire uses the key
     * installation_transaction_meta_data.
     */
    @SerializedName("installation_transaction_meta_data")
    public NonIsolatedInstallationTransactionMetaData installationTransactionMetaData;

    public Installation installation;
}
