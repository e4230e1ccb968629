/*
 * Declares the settings interface for the mine_history_v425 storage key, whose getModel the $$Impl
 * class serves from storage.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import base.app.feature.settings.model.MineHistoryV425Model;
import base.common.settings.sdk.runtime.storage.annotation.SettingsStorageKey;

@SettingsStorageKey(
    storageKey = "mine_history_v425"
)
public interface IMineHistoryV425Config extends ISettings {
  MineHistoryV425Model getModel();
}
