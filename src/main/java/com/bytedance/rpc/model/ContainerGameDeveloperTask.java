/*
 * Groups a title, string extras and an ordered ContainerGameDeveloperSubTask list read from
 * "task_list"; a missing list stays null, not empty.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

public class ContainerGameDeveloperTask implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public String title;

    public java.util.Map<String,String> extra;

    @com.google.gson.annotations.SerializedName("task_list")
    public java.util.List<ContainerGameDeveloperSubTask> taskList;

}
