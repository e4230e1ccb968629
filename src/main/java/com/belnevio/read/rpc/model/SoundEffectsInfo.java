package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.a.o0.y.e_2;
import h.q.e.v.b;

import java.io.Serializable;

@RpcKeep
public class SoundEffectsInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    /**
     * Both Uri and Url are carried as separate keys; neither is derived from the other here.
     */
    @b(value = "Uri")
    public String uri;

    @b(value = "Url")
    public String url;

    @b(value = "Desc")
    public String desc;
}
