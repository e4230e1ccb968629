/*
 * Request for a get-or-create installation call, sending the Installation record with the caller's
 * user agent, IP and a replaced-register flag.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetOrCreateInstallationRequest implements Serializable {
    /**
     * Changing this number makes objects serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    // Installation
    public Installation installation;

    // is_replaced_register
    @SerializedName(value = "is_replaced_register")
    public boolean isReplacedRegister;

    // user_agent
    @SerializedName(value = "user_agent")
    public String userAgent;

    // ip
    public String ip;
}
