/*
 * Carries a smaller set of optional identifier strings, with only os_version renamed for JSON.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetDeviceByMarksRequest implements Serializable {


    private static final long serialVersionUID = 0L;

    public GetDeviceByMarksRequest() {}


    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Every field is a String, so under Gson's default settings unset fields are left out, and a
     * request with none set is an empty object.
     */
    public String udid;

    public String openudid;

    public String clientudid;

    // mac地址
    public String mc;

    // 操作系统
    public String os;

    // 操作系统版本
    @SerializedName("os_version")
    public String osVersion;

    // Identifier for Advertiser
    public String idfa;


}
