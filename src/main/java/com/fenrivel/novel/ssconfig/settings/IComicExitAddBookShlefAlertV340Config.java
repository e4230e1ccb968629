/*
 * Declares getModel for the ComicExitAddBookShelfAlertModel setting. The SettingsStorageKey
 * annotation names comic_exit_add_bookShlef_alert_v340 as its storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import common.app.novel.comic.model.ComicExitAddBookShelfAlertModel;
import common.framework.settings.core.config.model.annotation.SettingsStorageKey;

@SettingsStorageKey(
        storageKey = "comic_exit_add_bookShlef_alert_v340"
)
public interface IComicExitAddBookShlefAlertV340Config extends ISettings {
    ComicExitAddBookShelfAlertModel getModel();
}
