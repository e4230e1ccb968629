/*
 * Serializable Gson model of one income record under capitalised JSON keys: app, identity and user
 * ids, a scene code, an amount, an event time and an extra string.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class WithdrawIncomeRecord implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class<?> fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("AppId")
    public int appId;

    @SerializedName("IdentityId")
    public long identityId;

    @SerializedName("UserId")
    public long userId;

    @SerializedName("Scene")
    public short scene;

    /**
     * A long here, unlike the int Amount in VipCouponCell.
     */
    @SerializedName("Amount")
    public long amount;

    @SerializedName("Extra")
    public String extra;

    @SerializedName("EventTime")
    public long eventTime;

}
