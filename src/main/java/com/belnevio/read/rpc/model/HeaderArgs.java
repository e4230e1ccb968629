/*
 * Collects request header values into one object: user agent, forwarded-for address, and several
 * sign result, error, extra and environment entries. Every field carries the HEADER location
 * marker plus the exact header name as its serialized name.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import lib.rpc.core.annotation.ModelMarker;
import lib.rpc.core.annotation.ParamLocation;

import java.io.Serializable;

@ModelMarker
@RpcKeep
public class HeaderArgs implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName(value = "User-Agent")
    public String userAgent;
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName(value = "X-Forwarded-For")
    public String forwarded;
    /**
     * Sign_res and Sign-res differ only by underscore versus hyphen, so they are distinct keys
     * that fill separate fields.
     */
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName(value = "Sign_res")
    public String checkSignResV2;
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName(value = "Sign-res")
    public String checkSignRes;
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName(value = "Sign_err")
    public String signErr;
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName(value = "Sign_res_extra")
    public String signResExtra;
    /**
     * Both env values are longs, so they read 0 when the header is absent.
     */
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName(value = "Sign_env")
    public long signEnvV2;
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName(value = "Sign-Env")
    public long signEnv;
}
