/*
 * Request with no fields, so Gson writes it as an empty JSON object.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetToBDeviceKeysRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
