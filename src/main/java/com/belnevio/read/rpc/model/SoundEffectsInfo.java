/*
 * Describes one sound effect by a URI, a URL and a description string.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class SoundEffectsInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Gson matches keys case-sensitively, so only "Uri" and "Url" fill these fields, not lowercase
     * forms.
     */
    @SerializedName(value = "Uri")
    public String uri;

    @SerializedName(value = "Url")
    public String url;

    @SerializedName(value = "Desc")
    public String desc;
}
