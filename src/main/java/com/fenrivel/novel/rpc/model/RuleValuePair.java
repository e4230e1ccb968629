package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;


import java.io.Serializable;

/**
 * Neither field is annotated, so the keys are "name" and "value".
 */
@RpcKeep
public class RuleValuePair implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public String   name;
    public String   value;
    /** The creation status this value filters on, for the creation status filter of search. */
    @SerializedName("creation_status")
    public NovelCreationStatus creationStatus;
}
