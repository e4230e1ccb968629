/*
 * A Gson-mapped privilege entry with an id, a name, extra text, and its start, expiry and
 * remaining times, all kept as strings.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class PrivilegeItem implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public String     extra;
    public String     id;
    public String     name;
    /**
     * The JSON key is "star_time", which differs from the field name; only the key has to match
     * the payload.
     */
    @SerializedName("star_time")
    public String     startTime;
    @SerializedName("expire_time")
    public String     expireTime;
    @SerializedName("left_time")
    public String     leftTime;
}
