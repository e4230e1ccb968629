/*
 * Holds an access token, expiry and popup times as longs, an open id and a DouyinAuthItem list,
 * each field marked @ParamLocation with ActorPageInfo.BODY and mapped to a snake_case JSON key.
 */
package com.bytedance.rpc.model;

import lib.rpc.core.annotation.ParamLocation;
import lib.rpc.core.annotation.ModelMarker;
import com.bytedance.rpc.serialize.ActorPageInfo;


@ModelMarker public class DouyinAuthInfo implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @com.google.gson.annotations.SerializedName("access_token")
    @ParamLocation(ActorPageInfo.BODY)
    public String accessToken;

    @com.google.gson.annotations.SerializedName("expire_time")
    @ParamLocation(ActorPageInfo.BODY)
    public long expireTime;

    @com.google.gson.annotations.SerializedName("open_id")
    @ParamLocation(ActorPageInfo.BODY)
    public String openId;

    /**
     * No SerializedName, so read from key "items"; absent means null.
     */
    @ParamLocation(ActorPageInfo.BODY)
    public java.util.List<DouyinAuthItem> items;

    @com.google.gson.annotations.SerializedName("pop_up_show_time")
    @ParamLocation(ActorPageInfo.BODY)
    public long popUpShowTime;

}
