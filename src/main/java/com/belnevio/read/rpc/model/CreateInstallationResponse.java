/*
 * Response payload returning an Installation together with a created flag.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class CreateInstallationResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public Installation installation;
    /**
     * Serialized under the key created; reads as false if the key is absent.
     */
    public boolean created;
}
