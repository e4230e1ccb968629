package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.TypeRefs;
import f.o.e.v.FieldName;

import java.io.Serializable;
import java.util.List;

/**
 * Survey placement rules; the limits are longs and a missing field reads as 0.
 */
@RpcKeep
public class SurveyInfoStruct implements Serializable {
    @FieldName("insert_position")
    public long insertPosition;
    @FieldName("min_limit_days")
    public long minLimitDays;
    @FieldName("min_show_times")
    public long minShowTimes;
    @FieldName("survey_tags")
    public List<TagData> surveyTags;
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = TypeRefs.class;
}
