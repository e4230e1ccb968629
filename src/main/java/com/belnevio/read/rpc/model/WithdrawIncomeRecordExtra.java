package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.q.e.v.b;
import sdk.rpc.serialize.reflect.FieldTypeRef;

import java.io.Serializable;
import java.util.Map;

/**
 * Detail record for an income entry; extra is a free string map.
 */
@RpcKeep
public class WithdrawIncomeRecordExtra implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    public String detail;
    public String icon;
    @b("detail_tag")
    public String detailTag;
    @b("detail_url")
    public String detailUrl;
    @b("activity_url")
    public String activityUrl;
    @b("is_activity")
    public boolean isActivity;
    public Map<String, String> extra;
    @b("user_id")
    public long userId;
    public String reason;
    /**
     * Sent as an int code.
     */
    @b("income_from")
    public int incomeFrom;
}
