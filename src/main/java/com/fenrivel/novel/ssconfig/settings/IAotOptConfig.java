/*
 * Settings contract tied by annotation to storage key "aot_opt", exposing that stored
 * configuration as an AotOptModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import lib.app.base.config.model.AotOptModel;
import lib.platform.config.core.settings.data.annotation.SettingsStorageKey;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsStorageKey(storageKey = "aot_opt")
public interface IAotOptConfig extends ISettings {
    AotOptModel getModel();
}
