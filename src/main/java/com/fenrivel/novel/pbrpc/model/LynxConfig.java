package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * extraData is held as a String, and this class does no parsing of it.
 */
@RpcKeep
public class LynxConfig implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    public String url;
    @b("extra_data")
    public String extraData;
}
