/*
 * Declares the settings interface for the me_red_dot_opt_v380 storage key, whose getModel the
 * $$Impl class serves from storage.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import base.app.feature.settings.model.MeRedDotOptV380Model;
import base.common.settings.sdk.runtime.storage.annotation.SettingsStorageKey;

@SettingsStorageKey(
    storageKey = "me_red_dot_opt_v380"
)
public interface IMeRedDotOptV380Config extends ISettings {
  MeRedDotOptV380Model getModel();
}
