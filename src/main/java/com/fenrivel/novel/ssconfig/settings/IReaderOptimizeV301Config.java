/*
 * Declares a settings accessor for a ReaderOptimizeV301Model, bound by annotation to storage key
 * "reader_optimize_v301" and implemented by IReaderOptimizeV301Config$$Impl.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.novel.base.model.reader.ReaderOptimizeV301Model;
import shared.platform.settings.core.runtime.data.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "reader_optimize_v301")
public interface IReaderOptimizeV301Config extends ISettings {
    ReaderOptimizeV301Model getConfigModel();
}
