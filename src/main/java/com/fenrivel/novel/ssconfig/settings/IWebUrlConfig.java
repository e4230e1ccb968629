package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import ext.novel.biz.config.model.WebUrlConfigModel;
import settingsannotation.SettingsKey;

/** The web pages the app links to, as the server sets them. */
@SettingsKey(storageKey = "web_url_config")
public interface IWebUrlConfig extends ISettings {
    /** Null when nothing (or nothing readable) is stored. */
    WebUrlConfigModel getWebUrlConfigModel();
}
