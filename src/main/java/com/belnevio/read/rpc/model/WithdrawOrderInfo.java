/*
 * One withdrawal order: order and user ids, create and modify times, an app id, an amount, a
 * status and an extra string, read from PascalCase keys.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class WithdrawOrderInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("OrderId")
    public long orderId;
    @SerializedName("UserId")
    public long userId;
    @SerializedName("ModifyTime")
    public long modifyTime;
    @SerializedName("AppId")
    public int appId;
    @SerializedName("Extra")
    public String extra;
    @SerializedName("Amount")
    public long amount;
    @SerializedName("CreateTime")
    public long createTime;
    /**
     * A short with no enum, so any code from -32768 to 32767 is accepted, and an absent key reads
     * as 0.
     */
    @SerializedName("Status")
    public short status;
}
