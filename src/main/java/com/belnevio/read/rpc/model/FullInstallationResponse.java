/*
 * Holds a Device and an Installation side by side. Neither field has SerializedName, so under
 * Gson's default naming their JSON keys are device and installation.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class FullInstallationResponse implements Serializable {


    private static final long serialVersionUID = 0L;

    public FullInstallationResponse() {}


    private static Class fieldTypeClassRef = ActorPageInfo.class;



    public Device device;

    public Installation installation;


}
