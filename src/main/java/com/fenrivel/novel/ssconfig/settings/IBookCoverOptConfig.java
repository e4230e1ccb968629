/*
 * Declares the book_cover_opt_v315 setting, returned by isOptimize as a BookCoverOptModel and
 * implemented by IBookCoverOptConfig$$Impl.
 */
package com.fenrivel.novel.ssconfig.settings;

import shared.novel.app.config.value.BookCoverOptModel;
import shared.sdk.settings.core.runtime.api.annotation.SettingsConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsConfig(storageKey = "book_cover_opt_v315")
public interface IBookCoverOptConfig extends ISettings {

    BookCoverOptModel isOptimize();
}
