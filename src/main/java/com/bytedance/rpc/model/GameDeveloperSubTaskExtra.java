/*
 * Carries extra state for a sub-task for Gson to read and write: watched video seconds, server
 * time, a target game id, an action list and an order number inside the task.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 子任务扩展结构体
 */
public class GameDeveloperSubTaskExtra implements Serializable {

    private static final long serialVersionUID = 0L;

    /**
     * Static, so Gson's default exclusion of static fields keeps it out of JSON; it only holds
     * ActorPageInfo's Class object.
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 当前子任务视频观看秒数，任务类型为视频时，使用。
     */
    @SerializedName("current_duration")
    public int currentDuration;
    /**
     * 当前服务器时间
     */
    @SerializedName("server_current_timestamp")
    public long serverCurrentTimestamp;
    /**
     * 要跳转的游戏id
     */
    @SerializedName("game_id")
    public String gameId;
    /**
     * 动作列表
     */
    @SerializedName("action_list")
    public List<GameDeveloperAction> actionList;
    /**
     * 子任务内序号
     */
    public int sort;

}
