package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.r.b;
import f.c.m0.r.d;
import f.c.m0.y.e_2;

import java.io.Serializable;

/**
 * Each field is tagged e_2.QUERY and sent as a query parameter. Most keys start with "cdn_", but
 * preference_list and is_preference_force_insert do not.
 */
@d
@RpcKeep
public class BookmallCdnParam implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = e_2.class;

	@b(e_2.QUERY)
	@f.o.e.v.b("cdn_device_platform")
	public String devicePlatform;
	@b(e_2.QUERY)
	@f.o.e.v.b("cdn_age_range")
	public AgeRange ageRange;
	@b(e_2.QUERY)
	@f.o.e.v.b("cdn_gender")
	public NovelGender gender;
	@b(e_2.QUERY)
	@f.o.e.v.b("cdn_extra")
	public String extra;
	@b(e_2.QUERY)
	@f.o.e.v.b("cdn_channel")
	public String channel;
	@b(e_2.QUERY)
	@f.o.e.v.b("cdn_version")
	public String version;
	@b(e_2.QUERY)
	@f.o.e.v.b("cdn_version_code")
	public String versionCode;
	@b(e_2.QUERY)
	@f.o.e.v.b("cdn_current_region")
	public String currentRegion;
	@b(e_2.QUERY)
	@f.o.e.v.b("cdn_user_language")
	public String userLanguage;
	@b(e_2.QUERY)
	@f.o.e.v.b("preference_list")
	public String preferenceList;
	@b(e_2.QUERY)
	@f.o.e.v.b("cdn_content_type")
	public String contentType;
	/**
	 * A primitive, so false is sent when it is not set.
	 */
	@b(e_2.QUERY)
	@f.o.e.v.b("is_preference_force_insert")
	public boolean isPreferenceForceInsert;
}
