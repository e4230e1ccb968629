/*
 * A task record with an id, a ProduceTaskType, a title, a description, a creation time, a
 * ProduceTaskStatus, an extra string map, a Vid and a cover, all read from capitalized JSON keys.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class TaskInfo implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;


    /**
     * Keys in this class are capitalized, such as TaskID, unlike the snake_case keys elsewhere in
     * the package; Gson matches keys by exact case, so a lowercase key would not bind.
     */
    @SerializedName("TaskID")
    public String taskID;


    @SerializedName("TaskType")
    public ProduceTaskType taskType;

    @SerializedName("Title")
    public String title;

    @SerializedName("Desc")
    public String desc;

    /**
     * Declared as an int, so a JSON number above 2147483647 fails to parse into it; this class
     * does not fix its unit.
     */
    @SerializedName("CreateTime")
    public int createTime;

    @SerializedName("Status")
    public ProduceTaskStatus status;

    @SerializedName("RelativeExtra")
    public Map<String, String> relativeExtra;

    @SerializedName("Vid")
    public String vid;

    @SerializedName("TaskCover")
    public String taskCover;
}
