/*
 * Describes one sub task: ids, names, progress, completion and receipt flags, a sort key, a URL,
 * string extras and a GameDeveloperSubTaskExtra config, each filled by Gson from snake_case keys
 * or, where unannotated, the field name.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

public class ContainerGameDeveloperSubTask implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    // appID
    @com.google.gson.annotations.SerializedName("app_id")
    public long appId;

    // 任务 progress key
    public String key;

    // 任务名字
    public String name;

    // 任务有效期内累计完成次数
    @com.google.gson.annotations.SerializedName("continue_comp_cnt")
    public int continueCompCnt;

    // 任务配置信息
    @com.google.gson.annotations.SerializedName("status_extra")
    public String statusExtra;

    /**
     * This numeric task_id is separate from the string key field.
     */
    @com.google.gson.annotations.SerializedName("task_id")
    public long taskId;

    public String desc;

    // 任务图标
    @com.google.gson.annotations.SerializedName("icon_url")
    public String iconUrl;

    @com.google.gson.annotations.SerializedName("conf_extra")
    public GameDeveloperSubTaskExtra confExtra;

    /**
     * Read from key "extra"; values must be strings, so a nested object under any key fails to
     * parse.
     */
    public java.util.Map<String,String> extra;

    // 任务进度 0-100
    @com.google.gson.annotations.SerializedName("done_percent")
    public int donePercent;

    @com.google.gson.annotations.SerializedName("action_desc")
    public String actionDesc;

    /**
     * No code here ties this flag to done_percent reaching 100.
     */
    @com.google.gson.annotations.SerializedName("is_completed")
    public boolean isCompleted;

    // 任务排序
    public int sort;

    @com.google.gson.annotations.SerializedName("title_second")
    public String titleSecond;

    // 是否已领取到激励
    @com.google.gson.annotations.SerializedName("is_received")
    public boolean isReceived;

    // 任务跳转url
    @com.google.gson.annotations.SerializedName("task_url")
    public String taskUrl;

}
