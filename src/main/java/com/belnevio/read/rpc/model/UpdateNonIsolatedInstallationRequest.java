package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.a.o0.y.e_2;
import h.q.e.v.b;

import java.io.Serializable;

@RpcKeep
public class UpdateNonIsolatedInstallationRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    @b("installation_transaction_meta_data")
    public NonIsolatedInstallationTransactionMetaData installationTransactionMetaData;
    public Installation installation;
}
