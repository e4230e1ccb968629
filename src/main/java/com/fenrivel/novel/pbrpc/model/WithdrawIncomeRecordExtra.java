package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class WithdrawIncomeRecordExtra implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class<?> fieldTypeClassRef = e_2.class;

    @b("user_id")
    public long userId;

    /**
     * A map with no annotation; it is null when absent.
     */
    public Map<String, String> extra;

    public String reason;

    @b("detail_url")
    public String detailUrl;

    @b("income_from")
    public int incomeFrom;

    public String icon;

    @b("detail_tag")
    public String detailTag;

    /**
     * A primitive boolean defaults to false when the field is missing.
     */
    @b("is_activity")
    public boolean isActivity;

    @b("activity_url")
    public String activityUrl;

    public String detail;

}
