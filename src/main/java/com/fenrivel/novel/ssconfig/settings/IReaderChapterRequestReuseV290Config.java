/*
 * Declares the setting stored under reader_chapter_request_reuse_v290. In
 * IReaderChapterRequestReuseV290Config$$Impl, getConfigModel returns the parsed model, or null
 * when nothing usable is stored.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import base.app.reader.config.chapter.ReaderChapterRequestReuseV290Model;
import base.settings.sdk.core.runtime.storage.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "reader_chapter_request_reuse_v290")
public interface IReaderChapterRequestReuseV290Config extends ISettings {

    ReaderChapterRequestReuseV290Model getConfigModel();
}
