/*
 * Wraps an Installation with its non-isolated transaction metadata. The metadata key is
 * "installation_transaction_meta_data", while installation keeps its field name as its key.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class UpdateNonIsolatedInstallationRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    @SerializedName("installation_transaction_meta_data")
    public NonIsolatedInstallationTransactionMetaData installationTransactionMetaData;
    public Installation installation;
}
