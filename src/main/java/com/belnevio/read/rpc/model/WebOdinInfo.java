/*
 * Carries a web id, app id, register time, user type, user id and an auth marker, all numeric and
 * read from snake_case keys.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class WebOdinInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("web_id")
    public long webId;
    @SerializedName("app_id")
    public int appId;
    @SerializedName("register_time")
    public long registerTime;
    @SerializedName("user_type")
    public int userType;
    @SerializedName("user_id")
    public long userId;
    /**
     * An int rather than a boolean, so the JSON may hold any integer here, and the class gives its
     * values no meaning.
     */
    @SerializedName("user_is_auth")
    public int userIsAuth;
}
