/*
 * Declares the accessor for the splash_ad_opt_config_v464 setting, the same key its $$Impl stores
 * and parses.
 */
package com.fenrivel.novel.ssconfig.settings.v464;

import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.fenrivel.novel.ssconfig.model.v464.SplashAdOptConfigModel;

import h.a.d0.a.b.f.g.a;

@a(storageKey = "splash_ad_opt_config_v464")
public interface ISplashAdOptConfigV464 extends ISettings {
    SplashAdOptConfigModel getModel();
}
