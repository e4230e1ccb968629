package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

import annotation.ActorPageLocation;
import annotation.ActorPageResult;

/**
 * Auth state for one sync data type.
 */
@ActorPageResult public class DouyinAuthItem implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @com.google.gson.annotations.SerializedName("data_type")
    @ActorPageLocation(ActorPageInfo.BODY)
    public DouyinSyncDataType dataType;

    /**
     * An unknown or absent status value deserializes to null, not UNAUTHORIZED.
     */
    @com.google.gson.annotations.SerializedName("auth_status")
    @ActorPageLocation(ActorPageInfo.BODY)
    public DouyinAuthStatus authStatus;

    @com.google.gson.annotations.SerializedName("auth_time")
    @ActorPageLocation(ActorPageInfo.BODY)
    public long authTime;

}
