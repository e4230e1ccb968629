/*
 * Product record holding an id, a status, two names, and create and modify times stored as longs,
 * bound by Gson to snake_case keys. status has no annotation and uses its own name as its key.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Product implements Serializable {

    @SerializedName("product_id")
    public int productId;
    public int status;
    @SerializedName("product_name")
    public String productName;
    @SerializedName("product_cn_name")
    public String productCnName;
    @SerializedName("modify_time")
    public long modifyTime;
    @SerializedName("create_time")
    public long createTime;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    private static final long serialVersionUID = 0L;

}
