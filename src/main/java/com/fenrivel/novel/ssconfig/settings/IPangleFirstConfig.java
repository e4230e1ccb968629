/*
 * Declares the accessor for the setting kept under storage key pangle_first_v250, returned by
 * getModel as a parsed model.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.core.settings.model.PangleFirstModel;
import lib.common.config.framework.settings.data.annotation.SettingsStorageKey;

@SettingsStorageKey(
    storageKey = "pangle_first_v250"
)
public interface IPangleFirstConfig extends ISettings {
    PangleFirstModel getModel();
}
