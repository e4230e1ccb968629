/*
 * Lists the red-dot events a request should query, plus a flashRequestExt string.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

import java.io.Serializable;
import java.util.List;

public class QueryRedDotsRequest implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 需要查询的红点事件
     */
    public List<QueryRedDotEvent> events;
    public String flashRequestExt;

}
