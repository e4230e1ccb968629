/*
 * Declares the single accessor for the comic test-enter model, kept under storage key
 * comic_test_enter_v371 and read and cached by its Impl.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import bundled.app.base.feature.config.ComicTestEnterModel;
import bundled.vendor.platform.common.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "comic_test_enter_v371")
public interface IComicTestEnterV371Config extends ISettings {
    ComicTestEnterModel getModel();
}
