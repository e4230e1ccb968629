/*
 * Interaction data for an item: action and point types, the object id, start and end times, the
 * users involved and a toast text.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.fenrivel.novel.rpc.model.UGCUserInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ItemInteractionData implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;


    @SerializedName("action_type")
    public String actionType;


    @SerializedName("point_type")
    public String pointType;


    @SerializedName("object_id")
    public long objectId;


    /**
     * Both times are longs that default to 0 when absent, and this class does not fix their unit.
     */
    @SerializedName("start_time")
    public long startTime;


    @SerializedName("end_time")
    public long endTime;


    /**
     * Null when user_info_list is missing, so check for null before iterating.
     */
    @SerializedName("user_info_list")
    public List<UGCUserInfo> userInfoList;

    public String toast;
}
