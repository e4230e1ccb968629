package com.fenrivel.novel.ssconfig.model.v464;

/** The value of the "splash_ad_opt_config_v464" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class SplashAdOptConfigModel {
}
