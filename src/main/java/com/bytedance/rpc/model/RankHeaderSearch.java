/*
 * Identifies a rank list and its activity by two string ids.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * rankListId reads rank_list_id and activityId reads activity_id; either is null when absent.
 */
public class RankHeaderSearch implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 榜单 Id
     */
    @SerializedName("rank_list_id")
    public String rankListId;
    /**
     * 榜单活动 Id
     */
    @SerializedName("activity_id")
    public String activityId;

}
