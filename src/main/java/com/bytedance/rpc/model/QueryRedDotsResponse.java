/*
 * Holds a red-dot query response: a code, a message, a RedDotQueryResult list and a
 * flashRequestExt string.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

import java.io.Serializable;
import java.util.List;

public class QueryRedDotsResponse implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    public MsgApiERR code;
    public String message;
    public List<RedDotQueryResult> data;
    public String flashRequestExt;

}
