/*
 * Declares the typed accessor for the setting kept under storage key fb_login_collect_info_v340,
 * implemented by IFacebookLoginScopeV340Config$$Impl, which parses and caches it.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.core.settings.model.FacebookLoginScopeModel;
import shared.platform.settings.sdk.runtime.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "fb_login_collect_info_v340")
public interface IFacebookLoginScopeV340Config extends ISettings {

    FacebookLoginScopeModel getModel();
}
