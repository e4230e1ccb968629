/*
 * Holds age-gate data as a Gson-mapped record with two parallel sets of fields, each a birthday,
 * an age date and a time zone. The JSON keys of the second set end in "_did".
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class PassportUserInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * The JSON key differs from the field name here, so the field can be renamed freely but the
     * key string must stay as the payload sends it.
     */
    @SerializedName("age_gate_birthday")
    public String  birthday;
    @SerializedName("age_date")
    public long    ageDate;
    @SerializedName("time_zone")
    public String  timeZone;
    @SerializedName("age_gate_birthday_did")
    public String  birthdayDid;
    @SerializedName("age_date_did")
    public long    ageDateDid;
    @SerializedName("time_zone_did")
    public String  timeZoneDid;
}
