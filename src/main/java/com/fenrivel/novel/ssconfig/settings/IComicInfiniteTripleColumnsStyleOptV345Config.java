/*
 * Declares typed access to the comic_infinite_triple_columns_style_opt_v345 setting, and its
 * annotated storage key equals the literal used by the implementation.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.business.config.settings.model.ComicInfiniteTripleColumnsStyleOptV345Model;
import app.framework.settings.core.runtime.data.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "comic_infinite_triple_columns_style_opt_v345")
public interface IComicInfiniteTripleColumnsStyleOptV345Config extends ISettings {
	ComicInfiniteTripleColumnsStyleOptV345Model getModel();
}
