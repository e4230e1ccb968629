/*
 * Declares the setting stored under reader_guide_opt_v345. In IReaderGuideOptV345Config$$Impl,
 * getModel returns the parsed model, or null when none parses.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import base.app.reader.config.model.ReaderGuideOptV345Model;
import base.settings.sdk.core.runtime.storage.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "reader_guide_opt_v345")
public interface IReaderGuideOptV345Config extends ISettings {

    ReaderGuideOptV345Model getModel();
}
