package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * isTitle is an int here but a boolean in ReaderSentencePart.
 */
@RpcKeep
public class ReaderPoint implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    public int      para;
    @b("para_off")
    public int      paraOff;
    @b("is_title")
    public int      isTitle;
}
