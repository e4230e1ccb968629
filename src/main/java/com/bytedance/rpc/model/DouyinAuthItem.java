/*
 * Records one authorization entry: a DouyinSyncDataType, a DouyinAuthStatus and an auth_time long,
 * all marked @ParamLocation with ActorPageInfo.BODY.
 */
package com.bytedance.rpc.model;

import lib.rpc.core.annotation.ParamLocation;
import lib.rpc.core.annotation.ModelMarker;
import com.bytedance.rpc.serialize.ActorPageInfo;


@ModelMarker public class DouyinAuthItem implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @com.google.gson.annotations.SerializedName("data_type")
    @ParamLocation(ActorPageInfo.BODY)
    public DouyinSyncDataType dataType;

    /**
     * Gson matches the quoted numbers "0" to "2" declared on DouyinAuthStatus; any other value
     * yields null.
     */
    @com.google.gson.annotations.SerializedName("auth_status")
    @ParamLocation(ActorPageInfo.BODY)
    public DouyinAuthStatus authStatus;

    @com.google.gson.annotations.SerializedName("auth_time")
    @ParamLocation(ActorPageInfo.BODY)
    public long authTime;

}
