package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * All time fields are strings, so they are not parsed here.
 */
@RpcKeep
public class PrivilegeItem implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    public String     extra;
    public String     id;
    public String     name;
    /**
     * The wire key is "star_time", while the field is startTime. Keep the string as it stands.
     */
    @b("star_time")
    public String     startTime;
    @b("expire_time")
    public String     expireTime;
    @b("left_time")
    public String     leftTime;
}
