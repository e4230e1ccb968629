/*
 * Reports the progress of one batch job: its type and id, a name and operator string, two file
 * URLs, and several independent counters. The batchType field is a BatchTtsType enum, so Gson
 * reads "1" or "2" into a constant and reads any other value as null.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class BatchTtsTaskInfo implements Serializable {



    /**
     * processCount, totalCount, finishCount, totalTaskCount, finishTaskCount and failTaskCount are
     * all stored as given; the class computes no progress and does not enforce any relation
     * between them.
     */
    @SerializedName("ProcessCount")
    public long processCount;
    /**
     * BatchType 批任务类型
     */
    @SerializedName("BatchType")
    public BatchTtsType batchType;
    /**
     * BatchId 批id
     */
    @SerializedName("BatchId")
    public long batchId;
    @SerializedName("TaskName")
    public String taskName;
    @SerializedName("Operator")
    public String operator;
    /**
     * TotalCount is 任务总tts量
     */
    @SerializedName("TotalCount")
    public long totalCount;
    /**
     * FinishCount is 任务完成量
     */
    @SerializedName("FinishCount")
    public long finishCount;
    /**
     * TaskFileUrl is 导入文件
     */
    @SerializedName("TaskFileUrl")
    public String taskFileUrl;
    /**
     * FailTaskFileUrl is 任务失败文件
     */
    @SerializedName("FailTaskFileUrl")
    public String failTaskFileUrl;
    /**
     * TotalTaskCount is 任务总TTs量
     */
    @SerializedName("TotalTaskCount")
    public long totalTaskCount;
    /**
     * FinishTaskCount 已完成的tts tasks
     */
    @SerializedName("FinishTaskCount")
    public long finishTaskCount;
    /**
     * FailTaskCount 失败的任务数
     */
    @SerializedName("FailTaskCount")
    public long failTaskCount;
    /**
     * Fixed at 0L, so Java deserialization matches on this constant, not on a hash of the fields.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
