/*
 * Declares the typed accessor for the settings entry stored under library_viewpage_sliding_v315;
 * the $$Impl class parses and caches the returned model.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import deps.app.feature.config.model.LibraryViewpageSlidingV315Model;
import deps.settings.sdk.internal.store.model.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "library_viewpage_sliding_v315")
public interface ILibraryViewpageSlidingV315Config extends ISettings {

    LibraryViewpageSlidingV315Model getModel();

}
