/*
 * A Gson-mapped record of a withdrawal rollback: the user and identity ids, the amount, a reason,
 * a scene code and an app id.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class RollBackWithdrawIncomeRecord implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Every JSON key in this class starts with a capital letter, unlike the snake_case keys
     * elsewhere, so each key must be copied exactly.
     */
    @SerializedName("Reason")
    public String reason;
    @SerializedName("UserId")
    public long   userId;
    @SerializedName("IdentityId")
    public long   identityId;
    @SerializedName("Amount")
    public long   amount;
    @SerializedName("Scene")
    public short  scene;
    @SerializedName("AppId")
    public int    appId;
}
