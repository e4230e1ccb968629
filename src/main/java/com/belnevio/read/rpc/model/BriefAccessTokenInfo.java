/*
 * Carries brief facts about an access token: two string ids, two int app ids, a user id, two time
 * values and a scope list.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class BriefAccessTokenInfo implements Serializable {


    @SerializedName("open_id")
    public String openId;
    @SerializedName("client_key")
    public String clientKey;
    /**
     * Both app ids are int here, while AddUaidRequest holds its app id as long; a JSON number
     * outside int range fails to parse into these fields.
     */
    @SerializedName("app_id")
    public int appId;
    @SerializedName("caller_app_id")
    public int callerAppId;
    @SerializedName("user_id")
    public long userId;
    /**
     * Stored as raw longs; the class does no expiry arithmetic with authorize_time.
     */
    @SerializedName("expires_in")
    public long expiresIn;
    @SerializedName("authorize_time")
    public long authorizeTime;
    /**
     * No annotation, so the key is "scopes"; null when absent.
     */
    public List<String> scopes;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
