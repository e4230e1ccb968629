/*
 * Holds a url string and a with_original flag; Gson maps the field uRL to the lower-case key url,
 * and a missing with_original key leaves withOriginal false.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class MockDecisionConf implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("url")
    public String uRL;

    @SerializedName("with_original")
    public boolean withOriginal;
}
