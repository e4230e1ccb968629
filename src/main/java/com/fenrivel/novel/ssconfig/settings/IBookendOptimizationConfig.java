/*
 * Declares the getter for the book-end optimization TTS config model, bound by the annotation to
 * the storage key book_end_optimization_v210.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.novel.base.settings.bookend.BookendOptimizationTtsConfigModel;
import app.platform.config.framework.settings.core.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "book_end_optimization_v210")
public interface IBookendOptimizationConfig extends ISettings {
    BookendOptimizationTtsConfigModel getTtsConfigModel();
}
