package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import common.rpc.type.ref.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;

/**
 * geoNameId is a primitive, so a missing id reads as 0.
 */
@RpcKeep
public class GeoName implements Serializable {


    private static final long serialVersionUID = 0L;

    public GeoName() {}


    private static Class fieldTypeClassRef = FieldTypeRef.class;

    // 行政区代码
    @b("IsoCode")
    public String isoCode;

    // 英文名
    @b("NameEN")
    public String nameEN;

    // 中文名
    @b("NameZH_CN")
    public String nameZHCN;

    // GeoName id
    @b("GeoNameId")
    public long geoNameId;


}
