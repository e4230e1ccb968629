/*
 * Declares the below_44_config setting, read through getConfig, with its storage key set by the
 * SettingsStorageKey annotation.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.novel.reader.config.compat.Below44Model;
import shared.platform.settings.sdk.runtime.storage.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "below_44_config")
public interface IBelow44Config extends ISettings {

    Below44Model getConfig();

}
