/*
 * Groups, under one tool name, a list of AiBotActionPayloadInfo entries, an AiBotToolExecStateEnum
 * state, a through_info string, two display flags and string report parameters.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

public class AiBotToolExecState implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @com.google.gson.annotations.SerializedName("payload_list")
    public java.util.List<AiBotActionPayloadInfo> payloadList;

    @com.google.gson.annotations.SerializedName("tool_name")
    public String toolName;

    /**
     * Only "1" and "2" map to constants; any other value, or a missing key, leaves null here.
     */
    @com.google.gson.annotations.SerializedName("exec_state")
    public AiBotToolExecStateEnum execState;

    @com.google.gson.annotations.SerializedName("through_info")
    public String throughInfo;

    /**
     * Primitive boolean: a missing key leaves this and showBehaviorReport false.
     */
    @com.google.gson.annotations.SerializedName("is_show_state_card")
    public boolean isShowStateCard;

    @com.google.gson.annotations.SerializedName("report_params")
    public java.util.Map<String,String> reportParams;

    @com.google.gson.annotations.SerializedName("show_behavior_report")
    public boolean showBehaviorReport;

}
