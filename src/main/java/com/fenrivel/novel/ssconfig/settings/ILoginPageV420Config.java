/*
 * Declares typed access to one settings entry; the annotation gives the key the implementation
 * stores, caches and records exposure under.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.base.config.model.LoginPageV420Model;
import shared.platform.toolkit.common.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "login_page_v420")
public interface ILoginPageV420Config extends ISettings {

   LoginPageV420Model getModel();

}
