/*
 * Carries the province, city and district names as three strings, each under a capitalized JSON
 * key.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class FormatCityRequest implements Serializable {


    private static final long serialVersionUID = 0L;

    /**
     * Gson can build the object through this no-arg constructor; a string whose key is absent from
     * the JSON stays null.
     */
    public FormatCityRequest() {}


    private static Class fieldTypeClassRef = ActorPageInfo.class;


    // 省
    @SerializedName("Province")
    public String province;

    // 城市
    @SerializedName("City")
    public String city;

    // 区
    @SerializedName("District")
    public String district;


}
