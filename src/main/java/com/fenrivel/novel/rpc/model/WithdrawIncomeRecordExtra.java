/*
 * Serializable Gson model of extra income detail: user id, a string map, reason, detail_url and
 * activity_url strings, a source code, icon, tag, an activity flag and detail text.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class WithdrawIncomeRecordExtra implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class<?> fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("user_id")
    public long userId;

    /**
     * extra, reason, icon and detail carry no SerializedName, so their JSON keys are the field
     * names; extra stays null when its key is missing.
     */
    public Map<String, String> extra;

    public String reason;

    @SerializedName("detail_url")
    public String detailUrl;

    @SerializedName("income_from")
    public int incomeFrom;

    public String icon;

    @SerializedName("detail_tag")
    public String detailTag;

    @SerializedName("is_activity")
    public boolean isActivity;

    @SerializedName("activity_url")
    public String activityUrl;

    public String detail;

}
