/*
 * One income record: user and identity ids, an event time, an app id, an amount, a scene code and
 * a raw extra string, read from PascalCase keys.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class WithdrawIncomeRecord implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("UserId")
    public long userId;
    @SerializedName("EventTime")
    public long eventTime;
    @SerializedName("AppId")
    public int appId;
    @SerializedName("Extra")
    public String extra;
    @SerializedName("Amount")
    public long amount;
    @SerializedName("IdentityId")
    public long identityId;
    /**
     * A short, so the scene code is limited to -32768 to 32767, and an absent key reads as 0.
     */
    @SerializedName("Scene")
    public short scene;
}
