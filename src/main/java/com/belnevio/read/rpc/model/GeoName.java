/*
 * Names one place: a code, English and Chinese names and a numeric GeoName id, each under a JSON
 * key that differs from the field name.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GeoName implements Serializable {


    private static final long serialVersionUID = 0L;

    public GeoName() {}


    private static Class fieldTypeClassRef = ActorPageInfo.class;

    // 行政区代码
    @SerializedName("IsoCode")
    public String isoCode;

    // 英文名
    @SerializedName("NameEN")
    public String nameEN;

    // 中文名
    @SerializedName("NameZH_CN")
    public String nameZHCN;

    // GeoName id
    @SerializedName("GeoNameId")
    public long geoNameId;


}
