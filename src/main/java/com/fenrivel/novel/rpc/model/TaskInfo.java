/*
 * Holds a reward amount and a reward icon under reward_amount and reward_icon; the amount is kept
 * as a string, not as a number.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class TaskInfo implements Serializable {
    @SerializedName("reward_amount")
    public String rewardAmount;
    @SerializedName("reward_icon")
    public String rewardIcon;
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
