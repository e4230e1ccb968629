/*
 * Response wrapper holding a single ProductApp under the JSON key "product_app". productApp is
 * null when that key is absent, so callers must check it before reading its fields.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ProductAppResponse implements Serializable {

    @SerializedName("product_app")
    public ProductApp productApp;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    private static final long serialVersionUID = 0L;

}
