package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.a.o0.y.e_2;
import h.q.e.v.b;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    @b("user_auth_type")
    public int userAuthType;
    @b("user_auth_info")
    public String userAuthInfo;
    @b("is_expert")
    public int isExpert;
    public String name;
    @b("tencent_user_id")
    public long tencentUserId;
    @b("ugc_publish_media_id")
    public long ugcPublishMediaId;
    @b("user_register_time")
    public long userRegisterTime;
    @b("ban_status")
    public long banStatus;
    @b("sina_user_id")
    public long sinaUserId;
    @b("media_id")
    public long mediaId;
    @b("avatar_url")
    public String avatarUrl;
    @b("punish_status")
    public String punishStatus;
    /**
     * May be null; the code here does not constrain its keys or values.
     */
    @b("extra_data")
    public Map<String, String> extraData;
}
