package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;

import java.io.Serializable;

/**
 * Neither field is annotated, so the keys are "name" and "value".
 */
@RpcKeep
public class RuleValuePair implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    public String   name;
    public String   value;
}
