package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * Here groupId is a string, as in Post, and not a long as in PostComment.
 */
@RpcKeep
public class PostGroup implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @b("group_id")
    public String   groupId;
    @b("group_name")
    public String   groupName;
}
