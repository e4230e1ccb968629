package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.rpc.core.annotation.RpcField;
import com.rpc.core.annotation.RpcStruct;
import com.rpc.core.type.FieldTypeRef;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Shared request parameters; each RpcField marks whether the field travels as a query parameter or
 * an HTTP header.
 */
@RpcStruct
@RpcKeep
public class NovelCommonParam implements Serializable {
    /**
     * Kept fixed at 0 so serialized forms stay compatible while the field set changes.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Holds a reference to FieldTypeRef so the class stays loaded alongside the QUERY and HEADER
     * constants used by the annotations.
     */
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @RpcField(FieldTypeRef.QUERY)
    public String language;
    @RpcField(FieldTypeRef.QUERY)
    public String region;
    @RpcField(FieldTypeRef.QUERY)
    @SerializedName("time_zone")
    public String timeZone;
    /**
     * Sent as a header named by SerializedName, so the header name is "Age-Range", not the Java
     * field name.
     */
    @RpcField(FieldTypeRef.HEADER)
    @SerializedName("Age-Range")
    public AgeRange ageRange;
    @RpcField(FieldTypeRef.HEADER)
    @SerializedName("X-Xs-Web-Imgfmt")
    public String webImgFormat;
    @RpcField(FieldTypeRef.QUERY)
    @SerializedName("open_translate")
    public String openTranslate;
    @RpcField(FieldTypeRef.QUERY)
    @SerializedName("translate_debug_key")
    public String translateDebugKey;
    @RpcField(FieldTypeRef.HEADER)
    @SerializedName("User-Agent")
    public String userAgent;
    @RpcField(FieldTypeRef.QUERY)
    @SerializedName("sys_language")
    public String sysLanguage;
    @RpcField(FieldTypeRef.QUERY)
    @SerializedName("app_language")
    public String appLanguage;
    @RpcField(FieldTypeRef.QUERY)
    @SerializedName("sys_region")
    public String sysRegion;
    @RpcField(FieldTypeRef.QUERY)
    @SerializedName("app_region")
    public String appRegion;
    @RpcField(FieldTypeRef.QUERY)
    @SerializedName("ui_language")
    public String uiLanguage;
    @RpcField(FieldTypeRef.QUERY)
    @SerializedName("user_language")
    public String userLanguage;
    @RpcField(FieldTypeRef.QUERY)
    @SerializedName("current_region")
    public String currentRegion;
    @RpcField(FieldTypeRef.QUERY)
    @SerializedName("carrier_region")
    public String carrierRegion;
    @RpcField(FieldTypeRef.QUERY)
    @SerializedName("carrier_region_v2")
    public String carrierRegionV2;
    @RpcField(FieldTypeRef.HEADER)
    @SerializedName("X-Forwarded-For")
    public String forwarded;
    /**
     * The Java names differ from the header names; renaming the field is harmless but changing
     * SerializedName changes the header sent.
     */
    @RpcField(FieldTypeRef.HEADER)
    @SerializedName("Sign-Res")
    public String checkSignResult;
    @RpcField(FieldTypeRef.HEADER)
    @SerializedName("Sign-Env")
    public String checkSignEnv;
    /**
     * Primitive boolean, so it always has a value and defaults to false when unset, unlike the
     * nullable String fields.
     */
    @RpcField(FieldTypeRef.HEADER)
    @SerializedName("X-Xs-From-Web")
    public boolean isFromWeb;
}
