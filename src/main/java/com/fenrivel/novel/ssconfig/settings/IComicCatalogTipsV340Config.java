/*
 * Declares the getter for the ComicCatalogTipsModel setting. The SettingsStorageKey annotation
 * names the storage key its implementation reads and writes.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import common.app.novel.comic.model.ComicCatalogTipsModel;
import common.framework.settings.core.config.model.annotation.SettingsStorageKey;

@SettingsStorageKey(
        storageKey = "comic_catalog_tips_v340"
)
public interface IComicCatalogTipsV340Config extends ISettings {
    ComicCatalogTipsModel getModel();
}
