package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * Pairs a tag type with its display name. Either field may be null if absent.
 */
@RpcKeep
public class I18nUserTag implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @b("tag_type")
    public I18nUserTagType tagType;
    @b("tag_name")
    public String tagName;
}
