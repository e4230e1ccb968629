package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

import annotation.ActorPageLocation;
import annotation.ActorPageResult;

/**
 * One sync task with its counts and status.
 */
@ActorPageResult public class DouyinTaskInfo implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @com.google.gson.annotations.SerializedName("task_id")
    @ActorPageLocation(ActorPageInfo.BODY)
    public String taskId;

    @com.google.gson.annotations.SerializedName("data_type")
    @ActorPageLocation(ActorPageInfo.BODY)
    public DouyinSyncDataType dataType;

    /**
     * The JSON key is "status". An unknown value yields null rather than PENDING.
     */
    @ActorPageLocation(ActorPageInfo.BODY)
    public DouyinSyncTaskStatus status;

    /**
     * total_count, success_count and fail_count are separate server values. The code never checks
     * that they add up.
     */
    @com.google.gson.annotations.SerializedName("total_count")
    @ActorPageLocation(ActorPageInfo.BODY)
    public long totalCount;

    @com.google.gson.annotations.SerializedName("success_count")
    @ActorPageLocation(ActorPageInfo.BODY)
    public long successCount;

    @com.google.gson.annotations.SerializedName("fail_count")
    @ActorPageLocation(ActorPageInfo.BODY)
    public long failCount;

    /**
     * May be null when the task has no error.
     */
    @com.google.gson.annotations.SerializedName("error_msg")
    @ActorPageLocation(ActorPageInfo.BODY)
    public String errorMsg;

}
