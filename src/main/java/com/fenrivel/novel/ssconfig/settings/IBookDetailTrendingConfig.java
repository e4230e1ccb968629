/*
 * Declares the accessor for the setting under "bookdetail_trending_v250", which its implementation
 * reads, parses and rewrites on update.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.novel.base.settings.book.BookDetailTrendingModel;
import app.sdk.settings.core.config.data.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "bookdetail_trending_v250")
public interface IBookDetailTrendingConfig extends ISettings {

    BookDetailTrendingModel getModel();
}
