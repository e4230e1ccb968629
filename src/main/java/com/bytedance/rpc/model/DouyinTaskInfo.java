/*
 * Tracks one sync task: a string task id, a DouyinSyncDataType, a DouyinSyncTaskStatus, total,
 * success and fail counts as longs, and an error message, all marked @ParamLocation with
 * ActorPageInfo.BODY.
 */
package com.bytedance.rpc.model;

import lib.rpc.core.annotation.ParamLocation;
import lib.rpc.core.annotation.ModelMarker;
import com.bytedance.rpc.serialize.ActorPageInfo;


@ModelMarker public class DouyinTaskInfo implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @com.google.gson.annotations.SerializedName("task_id")
    @ParamLocation(ActorPageInfo.BODY)
    public String taskId;

    @com.google.gson.annotations.SerializedName("data_type")
    @ParamLocation(ActorPageInfo.BODY)
    public DouyinSyncDataType dataType;

    /**
     * No SerializedName, so read from key "status"; values "0" to "4" map to constants and others
     * to null.
     */
    @ParamLocation(ActorPageInfo.BODY)
    public DouyinSyncTaskStatus status;

    /**
     * Nothing here makes successCount plus failCount equal totalCount; each is read as sent.
     */
    @com.google.gson.annotations.SerializedName("total_count")
    @ParamLocation(ActorPageInfo.BODY)
    public long totalCount;

    @com.google.gson.annotations.SerializedName("success_count")
    @ParamLocation(ActorPageInfo.BODY)
    public long successCount;

    @com.google.gson.annotations.SerializedName("fail_count")
    @ParamLocation(ActorPageInfo.BODY)
    public long failCount;

    @com.google.gson.annotations.SerializedName("error_msg")
    @ParamLocation(ActorPageInfo.BODY)
    public String errorMsg;

}
