/*
 * Response of a get-or-create device call: the resulting Device, a flag telling whether the did
 * was newly created, and the name of the rule that matched.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetOrCreateDeviceResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    // device
    public Device device;
    // did是否是新创建
    public boolean created;
    // 命中规则
    @SerializedName(value = "hit_rule")
    public String hitRule;
}
