package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * Response envelope for a plan. data is a BookTabInfo and may be null, so check it before reading.
 */
@RpcKeep
public class GetCommonPlanResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    public ApiErrorCode code;
    @b("tt_stable")
    public String tTStable;
    public String message;
    public BookTabInfo data;
    @b("log_id")
    public String logID;
}
