/*
 * Has no instance fields, so it serializes to an empty JSON object and only its type identifies
 * the request.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetAllProductAppsRequest implements Serializable {


    private static final long serialVersionUID = 0L;

    public GetAllProductAppsRequest() {}


    private static Class fieldTypeClassRef = ActorPageInfo.class;


}
