package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.TypeRefs;
import f.o.e.v.FieldName;

import java.io.Serializable;

/**
 * Reward display data; rewardAmount is a string, so callers format or parse it themselves.
 */
@RpcKeep
public class TaskInfo implements Serializable {
    @FieldName("reward_amount")
    public String rewardAmount;
    @FieldName("reward_icon")
    public String rewardIcon;
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = TypeRefs.class;
}
