/*
 * Declares the accessor for the setting whose storage key the annotation names;
 * IUgColdBootPathSettings$$Impl implements reading and updating it.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import com.app.reader.config.growth.UgColdBootPathModel;
import com.platform.base.common.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "ug_cold_boot_path_v130")
public interface IUgColdBootPathSettings extends ISettings {
    UgColdBootPathModel getConfig();
}
