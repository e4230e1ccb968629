/*
 * Declares the accessor for the setting kept under storage key player_chapter_preload, returned by
 * getConfig as a parsed model.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.core.settings.model.PlayerChapterPreloadModel;
import lib.common.config.framework.settings.data.annotation.SettingsStorageKey;

@SettingsStorageKey(
    storageKey = "player_chapter_preload"
)
public interface IPlayerChapterPreloadConfig extends ISettings {
    PlayerChapterPreloadModel getConfig();
}
