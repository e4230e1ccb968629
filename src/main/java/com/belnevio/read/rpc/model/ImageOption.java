package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import lib.rpc.core.type.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;

/**
 * Image request options; expireSec defaults to 0 and isHttps to false when not set.
 */
@RpcKeep
public class ImageOption implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b(value = "Style")
    public ImageStyle style;
    @b(value = "Format")
    public String format;
    @b(value = "ExpireSec")
    public long expireSec;
    @b(value = "Size")
    public ImageSize size;
    @b(value = "IsHttps")
    public boolean isHttps;
}
