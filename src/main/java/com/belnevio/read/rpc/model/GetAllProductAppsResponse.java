/*
 * Returns the product apps as a list of ProductApp under the key product_apps.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetAllProductAppsResponse implements Serializable {


    private static final long serialVersionUID = 0L;

    public GetAllProductAppsResponse() {}


    private static Class fieldTypeClassRef = ActorPageInfo.class;


    /**
     * The field is null when the key is absent and empty when the JSON holds an empty array, so
     * callers should handle both.
     */
    @SerializedName("product_apps")
    public List<ProductApp> productApps;


}
