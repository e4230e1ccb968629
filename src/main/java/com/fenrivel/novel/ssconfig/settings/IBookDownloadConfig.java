/*
 * Declares the accessor for the setting under "book_download_v190", which its implementation
 * reads, parses and rewrites.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.novel.base.settings.book.BookDownloadModel;
import app.sdk.settings.core.config.data.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "book_download_v190")
public interface IBookDownloadConfig extends ISettings {

    BookDownloadModel getConfig();
}
