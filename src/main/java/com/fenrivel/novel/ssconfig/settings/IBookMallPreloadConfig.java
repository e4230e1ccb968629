/*
 * Declares the setting bound to storage key bookmall_preload_v250, read through one getter
 * returning a BookMallPreloadConfigModel; the $$Impl class implements it.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import com.app.core.config.bookmall.BookMallPreloadConfigModel;
import com.platform.common.framework.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "bookmall_preload_v250")
public interface IBookMallPreloadConfig extends ISettings {
    BookMallPreloadConfigModel getBookMallPreloadConfigModel();
}
