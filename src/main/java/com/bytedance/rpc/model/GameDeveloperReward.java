/*
 * Holds one reward as its type string and amount, which Gson fills from reward_type and
 * reward_amount.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 游戏开发者奖励
 */
public class GameDeveloperReward implements Serializable {

    /**
     * An explicit ID keeps Java serialization from computing one from the class shape.
     */
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 奖励类型
     */
    @SerializedName("reward_type")
    public String rewardType;
    /**
     * 奖励数量
     */
    @SerializedName("reward_amount")
    public long rewardAmount;

}
