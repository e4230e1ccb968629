/*
 * User profile holding name, avatar, auth type and info, an expert marker, linked external ids,
 * media ids, register time, ban and punish status, and a string map of extra data.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    @SerializedName("user_auth_type")
    public int userAuthType;
    @SerializedName("user_auth_info")
    public String userAuthInfo;
    /**
     * isExpert is an int, not a boolean, so it can carry values other than 0 or 1.
     */
    @SerializedName("is_expert")
    public int isExpert;
    public String name;
    @SerializedName("tencent_user_id")
    public long tencentUserId;
    @SerializedName("ugc_publish_media_id")
    public long ugcPublishMediaId;
    @SerializedName("user_register_time")
    public long userRegisterTime;
    @SerializedName("ban_status")
    public long banStatus;
    @SerializedName("sina_user_id")
    public long sinaUserId;
    @SerializedName("media_id")
    public long mediaId;
    @SerializedName("avatar_url")
    public String avatarUrl;
    /**
     * punishStatus is a String while banStatus is a long.
     */
    @SerializedName("punish_status")
    public String punishStatus;
    @SerializedName("extra_data")
    public Map<String, String> extraData;
}
