/*
 * Declares the typed accessor for the setting under storage key bookshelf_history_entrance_v190,
 * implemented by IHistoryEntranceConfig$$Impl, which parses the stored JSON and caches the model.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.core.settings.config.HistoryEntranceConfigModel;
import shared.platform.settings.sdk.runtime.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "bookshelf_history_entrance_v190")
public interface IHistoryEntranceConfig extends ISettings {

    HistoryEntranceConfigModel getHistoryEntranceConfigModel();
}
