package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;

import java.io.Serializable;
import java.util.List;

/**
 * ruleValues binds to the singular key "rule_value" even though it holds a list.
 */
@RpcKeep
public class CategoryFilterRule implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @f.o.e.v.b("rule_key")
    public String ruleKey;
    @f.o.e.v.b("rule_value")
    public List<RuleValuePair> ruleValues;
}
