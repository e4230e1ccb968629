/*
 * Activity data for UGC, holding a list of banner images as ImageData.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UgcActivityData implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;


    /**
     * Null rather than empty when banner_data_list is missing from the JSON.
     */
    @SerializedName("banner_data_list")
    public List<ImageData> bannerDataList;
}
