/*
 * Options for producing an image: style, output format, expiry, size and whether to use HTTPS.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class ImageOption implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Style and Size are enums serialized as numeric strings, so style Square goes out as "2".
     */
    @SerializedName(value = "Style")
    public ImageStyle style;
    @SerializedName(value = "Format")
    public String format;
    @SerializedName(value = "ExpireSec")
    public long expireSec;
    @SerializedName(value = "Size")
    public ImageSize size;
    /**
     * Primitive boolean, so it is always sent and reads false when unset.
     */
    @SerializedName(value = "IsHttps")
    public boolean isHttps;
}
