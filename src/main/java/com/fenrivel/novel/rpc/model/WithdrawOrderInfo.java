/*
 * Holds one withdrawal order as a flat serializable record whose public fields Gson fills from the
 * key named in each annotation; a missing numeric key leaves 0 and a missing Extra leaves null.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class WithdrawOrderInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Holds a class reference that nothing in this class reads.
     */
    private static Class<?> fieldTypeClassRef = ActorPageInfo.class;

    /**
     * The capitalized keys must match exactly; status is a raw short, not an enum.
     */
    @SerializedName("AppId")
    public int appId;

    @SerializedName("UserId")
    public long userId;

    @SerializedName("OrderId")
    public long orderId;

    @SerializedName("Status")
    public short status;

    /**
     * Amount is a long, as in WithdrawIncomeRecord; its unit is not set here.
     */
    @SerializedName("Amount")
    public long amount;

    @SerializedName("ModifyTime")
    public long modifyTime;

    @SerializedName("CreateTime")
    public long createTime;

    @SerializedName("Extra")
    public String extra;

}
