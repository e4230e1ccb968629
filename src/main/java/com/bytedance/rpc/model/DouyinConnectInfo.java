/*
 * Combines a DouyinTaskInfo list under current_task with a need_popup flag and a popup_schema
 * string, each marked @ParamLocation with ActorPageInfo.BODY.
 */
package com.bytedance.rpc.model;

import lib.rpc.core.annotation.ParamLocation;
import lib.rpc.core.annotation.ModelMarker;
import com.bytedance.rpc.serialize.ActorPageInfo;


@ModelMarker public class DouyinConnectInfo implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Though the key is singular, this holds a list; an absent key leaves null rather than an
     * empty list.
     */
    @com.google.gson.annotations.SerializedName("current_task")
    @ParamLocation(ActorPageInfo.BODY)
    public java.util.List<DouyinTaskInfo> currentTask;

    @com.google.gson.annotations.SerializedName("need_popup")
    @ParamLocation(ActorPageInfo.BODY)
    public boolean needPopup;

    @com.google.gson.annotations.SerializedName("popup_schema")
    @ParamLocation(ActorPageInfo.BODY)
    public String popupSchema;

}
