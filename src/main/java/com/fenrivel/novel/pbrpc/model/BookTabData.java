package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.r.b;
import f.c.m0.r.d;
import f.c.m0.y.e_2;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is marked e_2.BODY, so it is sent in the request body rather than the query.
 */
@d
@RpcKeep
public class BookTabData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @b(e_2.BODY)
    @f.o.e.v.b("book_tab_infos")
    public List<BookTabInfo> bookTabInfos;
    @b(e_2.BODY)
    @f.o.e.v.b("select_tab_scene")
    public TabScene selectTabScene;
    /**
     * A long, while selectTabScene carries the scene as an enum.
     */
    @b(e_2.BODY)
    @f.o.e.v.b("select_tab_type")
    public long selectTabType;
}
