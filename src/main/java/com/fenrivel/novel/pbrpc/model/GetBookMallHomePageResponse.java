package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.r.b;
import f.c.m0.r.d;
import f.c.m0.y.e_2;

import java.io.Serializable;

/**
 * Body fields and header fields are read from different parts of the response.
 */
@d
@RpcKeep
public class GetBookMallHomePageResponse implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    /**
     * The code field has no wire-name annotation, so it is read under the field name code.
     */
    @b(e_2.BODY)
    public ApiErrorCode code;
    /**
     * This value is taken from the response header, not from the body.
     */
    @b(e_2.HEADER)
    @f.o.e.v.b("Cache-Control")
    public String cacheControl;
    @b(e_2.BODY)
    public BookTabData data;
    /**
     * 【自用】
     * 端上通过本字段判断是否继续请求下一页（而非自行通过请求limit信息判断）
     */
    @b(e_2.BODY)
    @f.o.e.v.b("load_more_now")
    public boolean loadMoreNow;
    /**
     * log-id
     */
    @b(e_2.BODY)
    @f.o.e.v.b("log_id")
    public String logID;
    @b(e_2.BODY)
    public String message;
    /**
     * The header name is tt_stable with an underscore, which differs from the field name tTStable.
     */
    @b(e_2.HEADER)
    @f.o.e.v.b("tt_stable")
    public String tTStable;
}
