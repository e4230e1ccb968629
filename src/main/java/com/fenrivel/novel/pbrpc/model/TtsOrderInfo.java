package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

@RpcKeep
public class TtsOrderInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Keeps a reference to e_2 held by a static field; the field is never read in this class.
     */
    private static Class<?> fieldTypeClassRef = e_2.class;

    /**
     * The string in each annotation is the serialized key name, so renaming the Java field alone
     * does not change the wire format.
     */
    @b("start_element_order")
    public int startElementOrder;

    @b("end_element_order")
    public int endElementOrder;

}
