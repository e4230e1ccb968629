/*
 * Record of app, user and identity IDs, an amount, a reason text and a scene code, each mapped by
 * Gson from a PascalCase key.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class RollBackWithdrawIncomeRecord implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName(value = "AppId")
    public int appId;

    @SerializedName(value = "UserId")
    public long userId;

    @SerializedName(value = "IdentityId")
    public long identityId;

    @SerializedName(value = "Amount")
    public long amount;

    @SerializedName(value = "Reason")
    public String reason;

    /**
     * A raw short, so the value must fit between -32768 and 32767; it is not typed as the Scene
     * enum.
     */
    @SerializedName(value = "Scene")
    public short scene;
}
