/*
 * Request holding the one user IP string for a GeoIP2 lookup.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetGeoIp2InfoRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Sent under the key UserIp; under Gson's default settings a null value is left out.
     */
    @SerializedName(value = "UserIp")
    public String userIp;
}
