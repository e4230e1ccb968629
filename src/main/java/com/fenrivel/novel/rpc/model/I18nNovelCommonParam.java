/*
 * Shared locale, region and client parameters, nested as novelCommonParam in the request models.
 * Every field carries @ParamLocation set to either QUERY or HEADER, so one object is spread across
 * query parameters and headers. The @SerializedName value is the query key or the header name.
 * language and region have no @SerializedName, so they use their Java names as query keys.
 */
package com.fenrivel.novel.rpc.model;

import lib.rpc.core.annotation.ParamLocation;
import lib.rpc.core.annotation.ModelMarker;
import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@ModelMarker
@RpcKeep
public class I18nNovelCommonParam implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("current_region")
    public String currentRegion;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("app_language")
    public String appLanguage;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("carrier_region")
    public String carrierRegion;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("fake_priority_region")
    public String fakePriorityRegion;
    @ParamLocation(ActorPageInfo.QUERY)
    public String language;
    @ParamLocation(ActorPageInfo.QUERY)
    public String region;
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName("Sign-Env")
    public String checkSignEnv;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("open_translate")
    public String openTranslate;
    /**
     * The request models also carry a time_zone field of their own, so a time zone can be supplied
     * both there and here as a query parameter.
     */
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("time_zone")
    public String timeZone;
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName("Sign-Res")
    public String checkSignResult;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("app_region")
    public String appRegion;
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName("User-Agent")
    public String userAgent;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("translate_debug_key")
    public String translateDebugKey;
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName("X-Forwarded-For")
    public String forwarded;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("user_language")
    public String userLanguage;
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName("Age-Range")
    public AgeRange ageRange;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("sys_language")
    public String sysLanguage;
    /**
     * This is the same X-Xs-From-Web header name that the request classes declare directly, and as
     * a primitive boolean it is false unless set.
     */
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName("X-Xs-From-Web")
    public boolean isFromWeb;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("mcc_mnc")
    public String mccMnc;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("sys_region")
    public String sysRegion;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("carrier_region_v2")
    public String carrierRegionV2;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("ui_language")
    public String uiLanguage;
    @ParamLocation(ActorPageInfo.QUERY)
    @SerializedName("prefer_gd")
    public I18nNovelGender preferGd;
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName("X-Xs-Web-Imgfmt")
    public String webImgFormat;

}
