/*
 * Declares a settings getter returning a ReaderTtsPreloadV415Model, tied by annotation to storage
 * key "reader_tts_preload_v415" and implemented by IReaderTtsPreloadV415Config$$Impl.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.novel.base.model.feature.ReaderTtsPreloadV415Model;
import shared.platform.settings.core.runtime.data.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "reader_tts_preload_v415")
public interface IReaderTtsPreloadV415Config extends ISettings {
    ReaderTtsPreloadV415Model getModel();
}
