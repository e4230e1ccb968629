/*
 * Collects client attributes such as platform, age range, gender, channel, version, region,
 * language and preferences into one parameter object. Each field's SerializedName gives its
 * parameter name, and every field carries the same ParamLocation tag, so the whole object is
 * placed in one request location rather than split.
 */
package com.fenrivel.novel.rpc.model;

import lib.rpc.core.annotation.ParamLocation;
import lib.rpc.core.annotation.ModelMarker;
import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

/**
 * Each field is tagged ActorPageInfo.QUERY and sent as a query parameter. Most keys start with "cdn_", but
 * preference_list and is_preference_force_insert do not.
 */
@ModelMarker
@RpcKeep
public class BookmallCdnParam implements Serializable {
	/**
	 * The two static fields here are skipped by Gson's default handling, so they add no
	 * parameters.
	 */
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ActorPageInfo.class;

	@ParamLocation(ActorPageInfo.QUERY)
	@SerializedName("cdn_device_platform")
	public String devicePlatform;
	/**
	 * ageRange and gender are enum-typed, while every other value is a String or boolean.
	 */
	@ParamLocation(ActorPageInfo.QUERY)
	@SerializedName("cdn_age_range")
	public AgeRange ageRange;
	@ParamLocation(ActorPageInfo.QUERY)
	@SerializedName("cdn_gender")
	public NovelGender gender;
	@ParamLocation(ActorPageInfo.QUERY)
	@SerializedName("cdn_extra")
	public String extra;
	@ParamLocation(ActorPageInfo.QUERY)
	@SerializedName("cdn_channel")
	public String channel;
	/**
	 * version and versionCode are two keys, both held as text; setting one does not fill the
	 * other.
	 */
	@ParamLocation(ActorPageInfo.QUERY)
	@SerializedName("cdn_version")
	public String version;
	@ParamLocation(ActorPageInfo.QUERY)
	@SerializedName("cdn_version_code")
	public String versionCode;
	@ParamLocation(ActorPageInfo.QUERY)
	@SerializedName("cdn_current_region")
	public String currentRegion;
	@ParamLocation(ActorPageInfo.QUERY)
	@SerializedName("cdn_user_language")
	public String userLanguage;
	/**
	 * A single String rather than a list, so several preferences must already be joined into one
	 * value before it is set.
	 */
	@ParamLocation(ActorPageInfo.QUERY)
	@SerializedName("preference_list")
	public String preferenceList;
	/**
	 * The content type travels as free text, not as an enum.
	 */
	@ParamLocation(ActorPageInfo.QUERY)
	@SerializedName("cdn_content_type")
	public String contentType;
	/**
	 * A primitive, so false is sent when it is not set.
	 */
	@ParamLocation(ActorPageInfo.QUERY)
	@SerializedName("is_preference_force_insert")
	public boolean isPreferenceForceInsert;
}
