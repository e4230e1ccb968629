package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.q.e.v.b;
import sdk.rpc.serialize.reflect.FieldTypeRef;

import java.io.Serializable;

/**
 * One withdrawal order with its status and timestamps.
 */
@RpcKeep
public class WithdrawOrderInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b("OrderId")
    public long orderId;
    @b("UserId")
    public long userId;
    @b("ModifyTime")
    public long modifyTime;
    @b("AppId")
    public int appId;
    @b("Extra")
    public String extra;
    @b("Amount")
    public long amount;
    @b("CreateTime")
    public long createTime;
    /**
     * Short field, so its range is -32768 to 32767.
     */
    @b("Status")
    public short status;
}
