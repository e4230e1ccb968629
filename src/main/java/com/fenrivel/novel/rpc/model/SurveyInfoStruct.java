/*
 * Holds survey placement settings that Gson fills from snake_case keys; the class has no behaviour
 * of its own.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

/**
 * Survey placement rules; the limits are longs and a missing field reads as 0.
 */
@RpcKeep
public class SurveyInfoStruct implements Serializable {
    @SerializedName("insert_position")
    public long insertPosition;
    @SerializedName("min_limit_days")
    public long minLimitDays;
    @SerializedName("min_show_times")
    public long minShowTimes;
    /**
     * surveyTags stays null when survey_tags is absent, so readers should check for null before
     * iterating.
     */
    @SerializedName("survey_tags")
    public List<TagData> surveyTags;
    private static final long serialVersionUID = 0;
    /**
     * Being static, this field is not part of an instance's serialized or JSON form.
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
