package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.a.o0.y.e_2;
import h.q.e.v.b;

import java.io.Serializable;

/**
 * 会话信息
 */
@RpcKeep
public class Session implements Serializable {
    /**
     * Every model here declares serialVersionUID 0, so Java serialization will not detect changes
     * to the fields.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    /**
     * app ID
     */
    @b(value = "app_id")
    public int appId;

    /**
     * 用户ID
     */
    @b(value = "user_id")
    public long userId;

    /**
     * 用户身份类型
     */
    @b(value = "user_type")
    public int userType;

    /**
     * session过期时间
     */
    @b(value = "dead_line")
    public long deadLine;

    /**
     * 设备id
     */
    @b(value = "device_id")
    public long deviceId;

    /**
     * 用户注册时间
     */
    @b(value = "user_register_time")
    public long userRegisterTime;

    /**
     * 用户登录类型
     */
    @b(value = "user_login_type")
    public String userLoginType;
}
