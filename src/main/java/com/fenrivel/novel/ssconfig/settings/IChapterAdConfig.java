/*
 * Declares a settings interface bound by annotation to storage key read_book_show_chapter_ad_v130;
 * its one getter returns a ChapterAdConfigModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.base.settings.model.ChapterAdConfigModel;
import lib.common.settings.core.sdk.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "read_book_show_chapter_ad_v130")
public interface IChapterAdConfig extends ISettings {
    ChapterAdConfigModel getChapterAdConfig();
}
