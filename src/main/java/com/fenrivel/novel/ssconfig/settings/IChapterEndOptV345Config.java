/*
 * Declares the settings contract whose JSON, stored under the annotated key, getModel returns as a
 * typed ChapterEndOptV345Model.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import vendor.app.core.config.model.ChapterEndOptV345Model;
import vendor.platform.common.framework.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(
        storageKey = "chapter_end_opt_v345"
)
public interface IChapterEndOptV345Config extends ISettings {
    ChapterEndOptV345Model getModel();
}
