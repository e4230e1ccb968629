/*
 * Declares the typed accessor for the settings entry stored under login_enhance_v355, which the
 * $$Impl class parses and caches.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import deps.app.feature.config.model.LoginEnhanceV355Model;
import deps.settings.sdk.internal.store.model.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "login_enhance_v355")
public interface ILoginEnhanceV355Config extends ISettings {

    LoginEnhanceV355Model getModel();

}
