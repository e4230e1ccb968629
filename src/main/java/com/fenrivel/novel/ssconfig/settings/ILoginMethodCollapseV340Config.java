/*
 * Declares the typed read for one settings entry; the annotation names the key that the
 * implementation uses for storage, cache and exposure records.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.base.config.model.LoginMethodCollapseV340Model;
import shared.platform.toolkit.common.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "login_method_collapse_v340")
public interface ILoginMethodCollapseV340Config extends ISettings {

    LoginMethodCollapseV340Model getModel();
}
