package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import common.rpc.type.ref.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;

@RpcKeep
public class FormatCityRequest implements Serializable {


    private static final long serialVersionUID = 0L;

    public FormatCityRequest() {}


    private static Class fieldTypeClassRef = FieldTypeRef.class;


    // 省
    @b("Province")
    public String province;

    // 城市
    @b("City")
    public String city;

    // 区
    @b("District")
    public String district;


}
