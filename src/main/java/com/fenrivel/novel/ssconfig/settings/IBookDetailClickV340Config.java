/*
 * Declares the accessor for the setting under "book_detail_click_v340", the key its implementation
 * reads, parses and rewrites.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.novel.base.settings.detail.BookDetailClickV340Model;
import app.sdk.settings.core.config.data.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "book_detail_click_v340")
public interface IBookDetailClickV340Config extends ISettings {

    BookDetailClickV340Model getModel();
}
