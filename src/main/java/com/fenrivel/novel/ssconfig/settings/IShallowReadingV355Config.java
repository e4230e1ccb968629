/*
 * Declares the setting stored under "shallow_reading_v355"; getModel returns the
 * ShallowReadingV355Model parsed from it.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import base.app.core.settings.entity.ShallowReadingV355Model;
import base.sdk.settings.core.internal.storage.annotation.SettingsStorageKey;

@SettingsStorageKey(
    storageKey = "shallow_reading_v355"
)
public interface IShallowReadingV355Config extends ISettings {
    ShallowReadingV355Model getModel();
}
