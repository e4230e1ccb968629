/*
 * Declares typed access to the comic_infinite_style_opt_v345 setting, whose annotated storage key
 * matches the literal the implementation reads and writes.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.business.config.settings.model.ComicInfiniteStyleOptV345Model;
import app.framework.settings.core.runtime.data.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "comic_infinite_style_opt_v345")
public interface IComicInfiniteStyleOptV345Config extends ISettings {
	ComicInfiniteStyleOptV345Model getModel();
}
