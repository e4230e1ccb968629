/*
 * Bundles the query parameters and HTTP headers shared by requests; every field is public and set
 * directly, with no logic in the class. Where a SerializedName is present it gives the wire key,
 * so keys such as "User-Agent" or "time_zone" differ from the Java names. Reference fields stay
 * null until assigned.
 */
package com.belnevio.read.rpc.model;

import lib.rpc.core.annotation.ParamLocation;
import lib.rpc.core.annotation.ModelMarker;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Shared request parameters; each ParamLocation marks whether the field travels as a query parameter or
 * an HTTP header.
 */
@ModelMarker
@RpcKeep
public class NovelCommonParam implements Serializable {
    /**
     * Fixed at 0 so Java serialization of instances uses this explicit version instead of a
     * fingerprint computed from the class shape.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Holds a reference to ActorPageInfo so the class stays loaded alongside the QUERY and HEADER
     * constants used by the annotations.
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * language and region have no SerializedName, so under Gson's default naming their keys are
     * the field names themselves.
     */
    @ParamLocation(ActorPageInfo.QUERY)
    public String language;
    @ParamLocation(ActorPageInfo.QUERY)
    public String region;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("time_zone")
    public String timeZone;
    /**
     * AgeRange is a type from this package, not a String, and it is carried in the Age-Range
     * header.
     */
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName("Age-Range")
    public AgeRange ageRange;
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName("X-Xs-Web-Imgfmt")
    public String webImgFormat;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("open_translate")
    public String openTranslate;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("translate_debug_key")
    public String translateDebugKey;
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName("User-Agent")
    public String userAgent;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("sys_language")
    public String sysLanguage;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("app_language")
    public String appLanguage;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("sys_region")
    public String sysRegion;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("app_region")
    public String appRegion;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("ui_language")
    public String uiLanguage;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("user_language")
    public String userLanguage;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("current_region")
    public String currentRegion;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("carrier_region")
    public String carrierRegion;
    /**
     * Kept beside carrierRegion under its own key, so the two can carry different values in one
     * request.
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("carrier_region_v2")
    public String carrierRegionV2;
    /**
     * Named forwarded but sent as the standard X-Forwarded-For header.
     */
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName("X-Forwarded-For")
    public String forwarded;
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName("Sign-Res")
    public String checkSignResult;
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName("Sign-Env")
    public String checkSignEnv;
    /**
     * A primitive, so it reads false when never set rather than null like the String fields.
     */
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName("X-Xs-From-Web")
    public boolean isFromWeb;
}
