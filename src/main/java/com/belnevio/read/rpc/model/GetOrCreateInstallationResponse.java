/*
 * Response pairing the Installation returned by get-or-create with whether it was created.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetOrCreateInstallationResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public Installation installation;
    /**
     * Reads false when the created key is missing.
     */
    public boolean created;
}
