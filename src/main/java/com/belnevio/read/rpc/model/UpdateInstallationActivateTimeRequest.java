/*
 * Request that pairs an installation id with an activation time under "activate_time" and "iid";
 * both are longs, so absent keys decode as 0.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class UpdateInstallationActivateTimeRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    @SerializedName("activate_time")
    public long activateTime;
    public long iid;
}
