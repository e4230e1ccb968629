/*
 * Declares the typed accessor for the settings entry stored under last_read_remove_bookshelf_v350;
 * the $$Impl class parses and caches the returned model.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import deps.app.feature.config.model.LastReadRemoveBookshelfV350Model;
import deps.settings.sdk.internal.store.model.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "last_read_remove_bookshelf_v350")
public interface ILastReadRemoveBookshelfV350Config extends ISettings {

    LastReadRemoveBookshelfV350Model getModel();

}
