/*
 * Flat session record that Gson fills from snake_case keys. Absent numeric keys leave 0, and an
 * absent user_login_type leaves null.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

/**
 * 会话信息
 */
@RpcKeep
public class Session implements Serializable {
    /**
     * Java deserialization checks this value; a stream written with a different one is rejected
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Static, so both Gson and Java serialization skip it.
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * app ID
     */
    @SerializedName(value = "app_id")
    public int appId;

    /**
     * 用户ID
     */
    @SerializedName(value = "user_id")
    public long userId;

    /**
     * 用户身份类型
     */
    @SerializedName(value = "user_type")
    public int userType;

    /**
     * session过期时间
     */
    @SerializedName(value = "dead_line")
    public long deadLine;

    /**
     * 设备id
     */
    @SerializedName(value = "device_id")
    public long deviceId;

    /**
     * 用户注册时间
     */
    @SerializedName(value = "user_register_time")
    public long userRegisterTime;

    /**
     * 用户登录类型
     */
    @SerializedName(value = "user_login_type")
    public String userLoginType;
}
