package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

@RpcKeep
public class AudioToneInfo implements Serializable {

    /**
     * The misspelt "realted" must match the wire key, so renaming the annotation value breaks
     * binding.
     */
    @b("realted_item_id")
    public String realtedItemId;
    public String title;
    @b("book_id")
    public String bookId;
    /**
     * Defaults to false when the key is missing.
     */
    @b("is_gray")
    public boolean isGray;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
}
