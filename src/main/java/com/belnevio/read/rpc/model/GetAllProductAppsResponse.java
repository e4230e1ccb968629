package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import common.rpc.type.ref.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;
import java.util.List;

/**
 * productApps is null, not empty, when the response omits product_apps.
 */
@RpcKeep
public class GetAllProductAppsResponse implements Serializable {


    private static final long serialVersionUID = 0L;

    public GetAllProductAppsResponse() {}


    private static Class fieldTypeClassRef = FieldTypeRef.class;


    @b("product_apps")
    public List<ProductApp> productApps;


}
