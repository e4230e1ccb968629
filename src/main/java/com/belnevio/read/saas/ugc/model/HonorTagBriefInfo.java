/*
 * Brief honor tag data: a list of HonorTagDetail entries and a schema string.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HonorTagBriefInfo implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;


    /**
     * Null, not empty, when honor_tag_detail_list is missing from the JSON.
     */
    @SerializedName("honor_tag_detail_list")
    public List<HonorTagDetail> honorTagDetailList;

    public String schema;
}
