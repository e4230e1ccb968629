/*
 * Declares a getter returning ContinueReadingModel; @StorageKey names
 * continue_reading_optimize_v220, which prefixes its SettingsCache keys, while the model JSON
 * lives under book_end_optimization_v210.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import com.framework.common.core.settings.api.annotation.StorageKey;
import com.reader.base.config.model.ContinueReadingModel;

@StorageKey(storageKey = "continue_reading_optimize_v220")
public interface IOptContinueReadingConfig extends ISettings {

    ContinueReadingModel getOptContinueReadingModel();
}
