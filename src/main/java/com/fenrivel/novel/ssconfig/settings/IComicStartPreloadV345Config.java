/*
 * Declares typed access to the comic_start_preload_v345 setting, whose annotated storage key
 * matches the implementation's literal.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.business.config.settings.model.ComicStartPreloadV345Model;
import app.framework.settings.core.runtime.data.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "comic_start_preload_v345")
public interface IComicStartPreloadV345Config extends ISettings {
	ComicStartPreloadV345Model getModel();
}
