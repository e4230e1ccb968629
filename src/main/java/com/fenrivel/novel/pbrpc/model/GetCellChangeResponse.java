package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * Response envelope. code, message and data are all references, so any of them may be null when
 * the payload omits them.
 */
@RpcKeep
public class GetCellChangeResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    public ApiErrorCode code;
    @b("tt_stable")
    public String tTStable;
    public CellChangeData data;
    @b("log_id")
    public String logID;
    public String message;
}
