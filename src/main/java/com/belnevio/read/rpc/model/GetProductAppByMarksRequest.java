package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import lib.rpc.core.type.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;

/**
 * Every field is optional on the wire; an unset appId goes out as 0 and an unset string as null.
 */
@RpcKeep
public class GetProductAppByMarksRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b(value = "app_id")
    public int appId;
    @b(value = "app_name")
    public String appName;
    @b(value = "app_cn_name")
    public String appCnName;
    @b(value = "android_package")
    public String androidPackage;
    @b(value = "iphone_package")
    public String iphonePackage;
    @b(value = "tt_app_key")
    public String ttAppKey;
    @b(value = "ipad_package")
    public String ipadPackage;
    @b(value = "winphone_package")
    public String winphonePackage;
}
