package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

@RpcKeep
public class TtsToneInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class<?> fieldTypeClassRef = e_2.class;

    /**
     * With no annotation, this field presumably uses its Java name as the key.
     */
    public int id;

    public String title;

    @b("is_new_tone")
    public boolean isNewTone;

    @b("is_gray")
    public boolean isGray;

}
