package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.r.b;
import f.c.m0.r.d;
import f.c.m0.y.e_2;

import java.io.Serializable;

/**
 * Shared parameter block. Each field is marked QUERY or HEADER, and that marker decides where the
 * value travels. Moving a field between the two changes where a receiver must look for it.
 */
@d
@RpcKeep
public class I18nNovelCommonParam implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @b(e_2.QUERY)
    @f.o.e.v.b("current_region")
    public String currentRegion;
    @b(e_2.QUERY)
    @f.o.e.v.b("app_language")
    public String appLanguage;
    @b(e_2.QUERY)
    @f.o.e.v.b("carrier_region")
    public String carrierRegion;
    @b(e_2.QUERY)
    @f.o.e.v.b("fake_priority_region")
    public String fakePriorityRegion;
    @b(e_2.QUERY)
    public String language;
    @b(e_2.QUERY)
    public String region;
    /**
     * The Sign-Env and Sign-Res headers travel as plain strings, and this class applies no
     * validation to them.
     */
    @b(e_2.HEADER)
    @f.o.e.v.b("Sign-Env")
    public String checkSignEnv;
    @b(e_2.QUERY)
    @f.o.e.v.b("open_translate")
    public String openTranslate;
    @b(e_2.QUERY)
    @f.o.e.v.b("time_zone")
    public String timeZone;
    @b(e_2.HEADER)
    @f.o.e.v.b("Sign-Res")
    public String checkSignResult;
    @b(e_2.QUERY)
    @f.o.e.v.b("app_region")
    public String appRegion;
    @b(e_2.HEADER)
    @f.o.e.v.b("User-Agent")
    public String userAgent;
    @b(e_2.QUERY)
    @f.o.e.v.b("translate_debug_key")
    public String translateDebugKey;
    @b(e_2.HEADER)
    @f.o.e.v.b("X-Forwarded-For")
    public String forwarded;
    @b(e_2.QUERY)
    @f.o.e.v.b("user_language")
    public String userLanguage;
    /**
     * An enum sent as a header, so its value has to be rendered as text.
     */
    @b(e_2.HEADER)
    @f.o.e.v.b("Age-Range")
    public AgeRange ageRange;
    @b(e_2.QUERY)
    @f.o.e.v.b("sys_language")
    public String sysLanguage;
    /**
     * This field uses the fully qualified marker annotation, unlike its neighbours, but it is
     * still a header just like them.
     */
    @f.c.m0.r.b(e_2.HEADER)
    @f.o.e.v.b("X-Xs-From-Web")
    public boolean isFromWeb;
    @b(e_2.QUERY)
    @f.o.e.v.b("mcc_mnc")
    public String mccMnc;
    @b(e_2.QUERY)
    @f.o.e.v.b("sys_region")
    public String sysRegion;
    @b(e_2.QUERY)
    @f.o.e.v.b("carrier_region_v2")
    public String carrierRegionV2;
    @b(e_2.QUERY)
    @f.o.e.v.b("ui_language")
    public String uiLanguage;
    /**
     * A gender enum sent as a query parameter. An unset value stays null.
     */
    @b(e_2.QUERY)
    @f.o.e.v.b("prefer_gd")
    public I18nNovelGender preferGd;
    @b(e_2.HEADER)
    @f.o.e.v.b("X-Xs-Web-Imgfmt")
    public String webImgFormat;

}
