package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * Each value comes in two forms, a plain one and one whose key ends in "_did", and both are kept
 * side by side.
 */
@RpcKeep
public class PassportUserInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @b("age_gate_birthday")
    public String  birthday;
    /**
     * The wire key here is "age_date", while the field next to it uses "age_gate_birthday". The
     * annotation string decides the key, not the field name.
     */
    @b("age_date")
    public long    ageDate;
    @b("time_zone")
    public String  timeZone;
    @b("age_gate_birthday_did")
    public String  birthdayDid;
    @b("age_date_did")
    public long    ageDateDid;
    @b("time_zone_did")
    public String  timeZoneDid;
}
