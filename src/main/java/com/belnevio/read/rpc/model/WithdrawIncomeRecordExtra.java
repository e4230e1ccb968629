/*
 * Detail fields for a withdraw income record: text and links, an activity flag, a string map, a
 * user id, a reason and an income source code, mostly from snake_case keys.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class WithdrawIncomeRecordExtra implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public String detail;
    public String icon;
    @SerializedName("detail_tag")
    public String detailTag;
    @SerializedName("detail_url")
    public String detailUrl;
    @SerializedName("activity_url")
    public String activityUrl;
    @SerializedName("is_activity")
    public boolean isActivity;
    /**
     * Unannotated, so read from the "extra" key. JSON objects nested as values would not fit this
     * String-to-String map.
     */
    public Map<String, String> extra;
    @SerializedName("user_id")
    public long userId;
    public String reason;
    /**
     * A bare int with no enum, so its codes are not checked here.
     */
    @SerializedName("income_from")
    public int incomeFrom;
}
