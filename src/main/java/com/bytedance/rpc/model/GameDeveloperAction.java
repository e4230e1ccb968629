/*
 * Describes one sub task with its text, progress, availability and completion flags, type and sub
 * type, state version, order, index, target watch seconds, URL and a GameDeveloperReward, all
 * public fields Gson fills from snake_case keys or field names.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

public class GameDeveloperAction implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * Static, so Gson and Java serialization both skip it.
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    // 任务描述
    public String desc;

    // 是否已完成
    @com.google.gson.annotations.SerializedName("is_completed")
    public boolean isCompleted;

    // 任务完成进度
    @com.google.gson.annotations.SerializedName("done_percent")
    public int donePercent;

    /**
     * Read from key action_desc and kept apart from desc, which comes from key "desc"; neither is
     * derived from the other.
     */
    @com.google.gson.annotations.SerializedName("action_desc")
    public String actionDesc;

    // 任务参数
    @com.google.gson.annotations.SerializedName("status_extra")
    public String statusExtra;

    // 子任务种类
    @com.google.gson.annotations.SerializedName("action_type")
    public String actionType;

    // state version
    @com.google.gson.annotations.SerializedName("state_version")
    public int stateVersion;

    // 子任务排序
    public int sort;

    // 子任务次级分类
    @com.google.gson.annotations.SerializedName("action_sub_type")
    public String actionSubType;

    // 任务是否开放
    @com.google.gson.annotations.SerializedName("is_available")
    public boolean isAvailable;

    // 子任务奖励
    public GameDeveloperReward reward;

    // 子任务名称
    public String name;

    // 目标观看时长
    @com.google.gson.annotations.SerializedName("target_duration_seconds")
    public int targetDurationSeconds;

    // 子任务列表索引
    public int index;

    // 子任务跳转连接
    @com.google.gson.annotations.SerializedName("task_url")
    public String taskUrl;

}
