/*
 * Result of doing a task, holding only the reward count.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DoTaskData implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;


    /**
     * Declared as a String rather than a number, so the count arrives as text and must be parsed
     * before any arithmetic.
     */
    @SerializedName("reward_count")
    public String rewardCount;
}
