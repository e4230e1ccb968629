/*
 * Declares the accessor for the book-end landing TTS config model, which the annotation ties to
 * the storage key book_end_landing_v210.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.novel.base.settings.bookend.BookendLandingTtsConfigModel;
import app.platform.config.framework.settings.core.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "book_end_landing_v210")
public interface IBookendLandingConfig extends ISettings {
    BookendLandingTtsConfigModel getTtsConfigModel();
}
