/*
 * Declares the settings contract whose markers use the reading_bookshelf_valid_time_config storage
 * key, implemented by IBookStoreValidTime$$Impl.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.framework.settings.common.core.data.annotation.StorageKey;
import app.novel.main.settings.model.BookStoreValidTimeConfig;

@StorageKey(storageKey = "reading_bookshelf_valid_time_config")
public interface IBookStoreValidTime extends ISettings {
  /**
   * Returns null when nothing is stored or the stored text fails to parse.
   */
  BookStoreValidTimeConfig getModel();
}
