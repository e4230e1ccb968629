/*
 * Has no instance fields and serializes to an empty JSON object, so only its type tells it apart
 * from other requests.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetDeviceKeysRequest implements Serializable {


    private static final long serialVersionUID = 0L;

    public GetDeviceKeysRequest() {}


    private static Class fieldTypeClassRef = ActorPageInfo.class;


}
