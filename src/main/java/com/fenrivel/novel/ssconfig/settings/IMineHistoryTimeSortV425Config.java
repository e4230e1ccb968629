/*
 * Declares the settings interface bound to the mine_history_time_sort_v425 storage key, whose
 * getModel the $$Impl class serves from storage.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import base.app.feature.settings.model.MineHistoryTimeSortV425Model;
import base.common.settings.sdk.runtime.storage.annotation.SettingsStorageKey;

@SettingsStorageKey(
    storageKey = "mine_history_time_sort_v425"
)
public interface IMineHistoryTimeSortV425Config extends ISettings {
  MineHistoryTimeSortV425Model getModel();
}
