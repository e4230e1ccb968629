/*
 * Request payload pairing an Installation with the caller's user agent, IP and an
 * is_replaced_register flag.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateInstallationRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Primitive boolean, so an absent key reads as false.
     */
    @SerializedName("is_replaced_register")
    public boolean isReplacedRegister;

    public Installation installation;

    @SerializedName("user_agent")
    public String userAgent;

    public String ip;
}
