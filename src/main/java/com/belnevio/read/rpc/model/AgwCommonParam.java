/*
 * Aggregates eleven nested parameter objects into one container, from command arguments and
 * installation data through device, session and header arguments. Each is a separate object that
 * stays null when its key is missing.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class AgwCommonParam implements Serializable {


    /**
     * Keys here are capitalized names such as "CommonArgs", not snake_case. JSON that uses
     * lower-case keys leaves these fields null.
     */
    @SerializedName("CommonArgs")
    public CommonArgs commonArgs;
    @SerializedName("Installation")
    public Installation installation;
    @SerializedName("BddidToDid")
    public BddidToDid bddidToDid;
    @SerializedName("DidCheckResult")
    public DidCheckResult didCheckResult;
    @SerializedName("OdinInfo")
    public OdinInfo odinInfo;
    @SerializedName("Device")
    public Device device;
    @SerializedName("Session")
    public Session session;
    @SerializedName("WhaleResult")
    public WhaleResult whaleResult;
    /**
     * Typed as GetLocationInfoResponse but read from the key "LocationInfo", so the field name,
     * type and key differ.
     */
    @SerializedName("LocationInfo")
    public GetLocationInfoResponse locationInfo;
    @SerializedName("UnifyArgs")
    public UnifyArgs unifyArgs;
    @SerializedName("HeaderArgs")
    public HeaderArgs headerArgs;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
