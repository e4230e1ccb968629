/*
 * Declares typed access to the comic_reader_pageswitch_ratio_v360 setting, and its annotated
 * storage key is the literal the implementation uses.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.business.config.settings.model.ComicReaderPageswitchRatioV360Model;
import app.framework.settings.core.runtime.data.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "comic_reader_pageswitch_ratio_v360")
public interface IComicReaderPageswitchRatioV360Config extends ISettings {
	ComicReaderPageswitchRatioV360Model getModel();
}
