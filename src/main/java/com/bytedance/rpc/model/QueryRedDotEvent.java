/*
 * Names one red-dot event to query by its RedDotEventKey, which is sent as the label "0", "1" or
 * "2".
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An unrecognised event_key label deserializes to null.
 */
public class QueryRedDotEvent implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 红点事件
     */
    @SerializedName("event_key")
    public RedDotEventKey eventKey;

}
