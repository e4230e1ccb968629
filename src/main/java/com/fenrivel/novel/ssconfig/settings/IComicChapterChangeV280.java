package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import common.app.novel.comic.config.ComicChapterChangeConfig;
import common.framework.settings.core.config.model.annotation.SettingsStorageKey;

/**
 * The storage key names the one entry in the settings JSON and in local storage that this
 * interface reads.
 */
@SettingsStorageKey(
        storageKey = "comic_chapter_change_v280"
)
public interface IComicChapterChangeV280 extends ISettings {
    /**
     * Returns the parsed config, or null when nothing is stored or the stored JSON fails to parse.
     */
    ComicChapterChangeConfig getConfig();
}
