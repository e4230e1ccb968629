/*
 * Request for an installation chosen by device id plus an int app id sent under the snake_case key
 * app_id.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetInstallationByAppIdRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Keyed as did by Gson's default field naming.
     */
    public long did;
    @SerializedName(value = "app_id")
    public int appId;
}
