/*
 * Declares a settings accessor returning a ReaderLinespacingStyleModel, tied by annotation to
 * storage key "reader_linespacing_style_v280" and implemented by IReaderLinespacingConfig$$Impl.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.novel.base.model.reader.ReaderLinespacingStyleModel;
import shared.platform.settings.core.runtime.data.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "reader_linespacing_style_v280")
public interface IReaderLinespacingConfig extends ISettings {
    ReaderLinespacingStyleModel getConfigModel();
}
