package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;

import java.io.Serializable;

/**
 * Only the two snake_case keys are annotated; icon binds by its own name.
 */
@RpcKeep
public class CategoryInfoExtra implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @f.o.e.v.b("large_icon")
    public String largeIcon;
    @f.o.e.v.b("back_image")
    public String backImage;
    public String icon;
}
