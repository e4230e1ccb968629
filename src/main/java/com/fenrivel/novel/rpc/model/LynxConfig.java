/*
 * A url and an extra_data string decoded from JSON; url is keyed by its field name and extraData
 * by extra_data.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class LynxConfig implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public String url;
    @SerializedName("extra_data")
    public String extraData;
}
