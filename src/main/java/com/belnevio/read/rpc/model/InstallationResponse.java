/*
 * Response wrapping a single Installation under the installation key, null when the reply omits
 * it.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

// Installation
@RpcKeep
public class InstallationResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    // installation
    public Installation installation;
}
