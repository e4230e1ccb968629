package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

import annotation.ActorPageLocation;
import annotation.ActorPageResult;

/**
 * Connect result: current sync tasks plus popup settings.
 */
@ActorPageResult public class DouyinConnectInfo implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @com.google.gson.annotations.SerializedName("current_task")
    @ActorPageLocation(ActorPageInfo.BODY)
    public java.util.List<DouyinTaskInfo> currentTask;

    /**
     * Reads as false when the key is absent, so no popup is shown.
     */
    @com.google.gson.annotations.SerializedName("need_popup")
    @ActorPageLocation(ActorPageInfo.BODY)
    public boolean needPopup;

    @com.google.gson.annotations.SerializedName("popup_schema")
    @ActorPageLocation(ActorPageInfo.BODY)
    public String popupSchema;

}
